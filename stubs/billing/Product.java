// Stand-in for the billing library's product details: one object of the products array, kept as given.
package billing;

import org.json.JSONObject;

public class Product {
    public final JSONObject json;

    public Product(JSONObject json) {
        this.json = json;
    }
}
