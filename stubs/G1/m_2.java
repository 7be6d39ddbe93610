// Stand-in for a merged media engine class under its shrunk name; only its type is used here.
package G1;

public class m_2 {
}
