/*
 * Collects many unrelated callbacks in one class: each instance keeps an int kind and an untyped
 * target, and each interface method either switches on kind or casts target to the one type it
 * needs. The largest path, sendRequest, posts a gzip-compressed JSON payload over
 * HttpURLConnection and turns the outcome into a BackendResponse. d runs SQLite maintenance inside
 * transactions, onMethodCall drives a VPN plugin through static fields shared with other classes,
 * and attachCompleter shuts down camera state and chains futures. Callers must pair kind and
 * target with the method they invoke, since a mismatch fails only at the cast.
 */
package transport.cct;

import B.W_2;

import F4.A_2;
import F4.t_2;

import G1.m_2;
import G1.u_2;

import H.G0_2;
import H.I_2;
import H.m0_2;
import H.p0;
import H.v0_2;
import H.x_2;
import H.z0_2;

import J2.l_2;

import K2.h_2;

import N.E_2;
import N.M_2;
import N.f0_2;
import N.g0_2;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;

import R0.k_2;
import R0.q;

import androidx.media3.exoplayer.ExoPlayerImpl;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.VpnService;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

import de.blinkt.openvpn.VPNHelper;
import de.blinkt.openvpn.core.J_2;
import de.blinkt.openvpn.core.OpenVPNService;

import f3.Y5;
import f3.j4_2;
import f3.m4_2;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.TextureRegistry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;

import media.EngineReport;

import o3.g;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.common.collect.ImmutableList;

/**
 * Only a, b, d, f and attachCompleter switch on kind; the other methods, such as accept, c, k,
 * onComplete, onFailure, onMethodCall, sendRequest and setZoom, use target alone.
 */
public final class BackendHandler implements p0, OnFailureListener, OnCompleteListener, l3.d_2, ZoomSuggestionOptions.ZoomCallback, g, CallbackToFutureAdapter.Resolver, I_2, f0_2, MethodChannel.MethodCallHandler, R0.e_2, L2.b_2, V4.c_2, k_2 {
    // Selects which of the merged callbacks this instance performs.
    public final int kind;
    /**
     * Each method casts this to its own type, so a mismatched pairing of kind, target and method
     * throws ClassCastException when the method runs.
     */
    public final Object target;

    public BackendHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Object obj) {
        // Kind 2 casts target to F4.f_2; every other kind casts it to F4.g.
        switch (this.kind) {
            case 2:
                ((F4.f_2) this.target).b(obj);
                return;
            default:
                ((F4.g) this.target).b(obj);
                return;
        }
    }

    /**
     * Appends each element to the target ImmutableList.Builder; the cast to J1.b_2 throws
     * ClassCastException for any other element type.
     */
    @Override
    public void accept(Object obj) {
        ((ImmutableList.Builder) this.target).add((J1.b_2) obj);
    }

    @Override
    public Object apply_2(Object obj) {
        m_2 mapper = (m_2) this.target;
        u_2 value = (u_2) obj;
        // getClass() only forces a NullPointerException when the target is null; obj is returned
        // unchanged after the cast to u_2.
        mapper.getClass();
        return value;
    }

    /**
     * Kinds 23 to 27 each pass target to a different Player.Listener method; any other kind treats target as a
     * List.
     */
    @Override
    public void b(Object obj) {
        switch (this.kind) {
            case 23:
                MediaMetadata update = (MediaMetadata) this.target;
                ((Player.Listener) obj).onMediaMetadataChanged(update);
                return;
            case 24:
                EngineReport state = (EngineReport) this.target;
                ((Player.Listener) obj).onEngineReport(state);
                return;
            case 25:
                CueGroup report = (CueGroup) this.target;
                ((Player.Listener) obj).onCues(report);
                return;
            case 26:
                // holder.player.getMediaMetadata() is read when the callback runs, not when this handler is built.
                ExoPlayerImpl.ComponentListener holder = (ExoPlayerImpl.ComponentListener) this.target;
                ((Player.Listener) obj).onMediaMetadataChanged(holder.player.getMediaMetadata());
                return;
            case 27:
                Metadata details = (Metadata) this.target;
                ((Player.Listener) obj).onMetadata(details);
                return;
            default:
                List items = (List) this.target;
                ((Player.Listener) obj).onCues(items);
                return;
        }
    }

    /**
     * Posts request.Z, encoded as JSON and gzip-compressed, to the URL in request.Y and maps the
     * outcome to a BackendResponse: redirects carry the Location URL, 200 carries a wait time
     * parsed from the body, and any other status carries only its code. Connection and encoding
     * failures during the upload become codes 500 and 400 rather than exceptions, while failures
     * after the upload, such as from getResponseCode, propagate as IOException.
     */
    public BackendResponse sendRequest(A3.a_2 request) throws IOException {
        d_2 backend = (d_2) this.target;
        URL url = (URL) request.Y;
        String tag = f3.K_2.c("CctTransportBackend");
        // Level 4 is Log.INFO, so the request URL is logged only when info logging is enabled for
        // the tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
        // backend's g_2.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g_2);
        connection.setDoOutput(true);
        // Redirects are not followed here; 301, 302 and 307 are returned to the caller with their
        // Location URL instead.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.i0;
        // When request.i0 is null, the API key header is left out rather than sent empty.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
                try {
                    de.blinkt.openvpn.core.B_2 encoderHolder = backend.a;
                    C2.i payload = (C2.i) request.Z;
                    // The stack is writer over gzip over the connection stream, and only
                    // gzipStream is closed, never the writer.
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                    P3.d_2 encoderConfig = (P3.d_2) encoderHolder.Y;
                    P3.e_2 encoder = new P3.e_2(writer, encoderConfig.X, encoderConfig.Y, encoderConfig.Z, encoderConfig.i0);
                    encoder.e(payload);
                    encoder.g();
                    // The flush must come before gzipStream.close: text still held in the
                    // BufferedWriter would otherwise never reach the compressed stream or its
                    // trailer.
                    encoder.b.flush();
                } catch (Throwable writeError) {
                    try {
                        gzipStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                gzipStream.close();
            } catch (Throwable streamError) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            f3.K_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L);
        } catch (N3.b_2 | IOException e) {
            f3.K_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new BackendResponse(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        String statusTag = f3.K_2.c("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        f3.K_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        f3.K_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Example: a 307 reply yields code 307 with its Location URL and wait 0; a 404 yields code
        // 404, no URL and wait 0; only 200 reads the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new BackendResponse(responseCode, null, 0L);
            }
            InputStream inputStream = connection.getInputStream();
            BackendResponse backendResponse;
            try {
                // The body is decompressed only when the server labels it gzip, since sending
                // Accept-Encoding does not guarantee a compressed reply.
                InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // Field a of the parsed body becomes nextRequestWaitMillis through the third
                    // constructor argument.
                    backendResponse = new BackendResponse(responseCode, null, C2.m_2.a(new BufferedReader(new InputStreamReader(responseStream))).a);
                } catch (Throwable readError) {
                    if (responseStream != null) {
                        try {
                            responseStream.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    }
                    throw readError;
                }
                if (responseStream != null) {
                    responseStream.close();
                }
            } catch (Throwable inputError) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        inputError.addSuppressed(closeError);
                    }
                }
                throw inputError;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return backendResponse;
        }
        // The Location header of the redirect becomes the response payload as a URL.
        return new BackendResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
    }

    @Override
    public void c(z0_2 value) {
        ((I_2) this.target).c(value);
    }

    /**
     * Each kind runs one piece of storage work: 13 reads dropped-event counts, 14 purges expired
     * events, 15 resets the metrics state, and any other kind hands each item from the uploader's
     * store to uploader.c.a.
     */
    @Override
    public Object d() {
        Object obj = this.target;
        switch (this.kind) {
            case 13:
                h_2 store = (h_2) ((K2.c_2) obj);
                store.getClass();
                int staticValue = G2.a_2.e;
                W_2 builder = new W_2(6, false);
                builder.Y = null;
                builder.Z = new ArrayList();
                builder.i0 = null;
                builder.j0 = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = store.a();
                // Running inside a transaction makes the query see one consistent state of
                // log_event_dropped; endTransaction in finally rolls back if anything throws
                // before setTransactionSuccessful.
                database.beginTransaction();
                try {
                    // The I2.a_2 callback receives store, hashMap and the prepared builder, and
                    // h_2.j applies it to the query cursor; its result is returned.
                    G2.a_2 result = (G2.a_2) h_2.j(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new I2.a_2(store, hashMap, builder, 3));
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            case 14:
                h_2 eventStore = (h_2) ((K2.d_2) obj);
                // Example: a clock reading of 700,000,000 and an i0.d of 600,000,000 give a cutoff
                // of 100,000,000, so rows whose timestamp_ms is below that count as expired.
                long cutoff = eventStore.Y.d() - eventStore.i0.d;
                SQLiteDatabase eventsDatabase = eventStore.a();
                eventsDatabase.beginTransaction();
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Counts are taken per transport_name before deleting so that each drop is
                    // recorded through f with reason MESSAGE_TOO_OLD; counting and deleting share
                    // one transaction and the same cutoff argument, so the recorded counts match
                    // the rows removed.
                    Cursor cursor = eventsDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            eventStore.f(cursor.getInt(0), G2.c_2.MESSAGE_TOO_OLD, cursor.getString(1));
                        }
                    } finally {
                        cursor.close();
                    }
                    // The returned count is 0 when no row is older than the cutoff.
                    int delete = eventsDatabase.delete("events", "timestamp_ms < ?", args);
                    eventsDatabase.setTransactionSuccessful();
                    return Integer.valueOf(delete);
                } finally {
                    eventsDatabase.endTransaction();
                }
            case 15:
                h_2 metricsStore = (h_2) ((J2.k_2) obj).i;
                SQLiteDatabase metricsDatabase = metricsStore.a();
                metricsDatabase.beginTransaction();
                try {
                    // Clearing the dropped-event table and stamping last_metrics_upload_ms commit
                    // together, so a failure leaves both unchanged.
                    metricsDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    metricsDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + metricsStore.Y.d()).execute();
                    metricsDatabase.setTransactionSuccessful();
                } finally {
                    metricsDatabase.endTransaction();
                }
                return null;
            default:
                l_2 uploader = (l_2) obj;
                // Each item from the store's d call with J1.a_2(2) is passed to uploader.c.a with
                // 1 and false; this kind always returns null.
                Iterator it = ((Iterable) ((h_2) uploader.b).d(new J1.a_2(2))).iterator();
                while (it.hasNext()) {
                    uploader.c.a((D2.i) it.next(), 1, false);
                }
                return null;
        }
    }

    /**
     * Binds a surface request to the target SurfaceProducer: the producer is sized to the
     * request's resolution, its surface is supplied to the request, and the request's result is
     * handed to the F4.h_2 built around that surface.
     */
    @Override
    public void e(G0_2 request) {
        Intrinsics.checkNotNullParameter(request, "request");
        ((TextureRegistry.SurfaceProducer) this.target).setCallback(new de.blinkt.openvpn.core.B_2(8, request));
        Size resolution = request.b;
        ((TextureRegistry.SurfaceProducer) this.target).setSize(resolution.getWidth(), resolution.getHeight());
        Surface surface = ((TextureRegistry.SurfaceProducer) this.target).getSurface();
        Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
        // The result comes once per request, so its executor's thread ends after handing it on.
        ExecutorService resultExecutor = Executors.newSingleThreadExecutor();
        F4.h_2 releaseSurface = new F4.h_2(0, surface);
        request.a(surface, resultExecutor, result -> {
            releaseSurface.accept(result);
            resultExecutor.shutdown();
        });
    }

    /**
     * Runs when an image reader has an image ready; kind 10 forwards to an m0_2 owner, while any
     * other kind takes the latest image and discards it.
     */
    @Override
    public void f(g0_2 imageReader) {
        try {
            switch (this.kind) {
                case 10:
                    m0_2 owner = (m0_2) this.target;
                    synchronized (owner.X) {
                        // Z is incremented under owner.X's lock, but owner.f is called after the
                        // lock is released, so f runs without holding X.
                        owner.Z++;
                    }
                    owner.f(imageReader);
                    return;
                default:
                    A3.a_2 captureNode = (A3.a_2) this.target;
                    captureNode.getClass();
                    try {
                        String requestId = null;
                        AutoCloseable image = imageReader.acquireLatestImage();
                        f3.I_2.a("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = " + requestId + ", image.isNull = " + (image == null));
                        // Any image obtained here is closed at once and logged as discarded; a
                        // null image means nothing was pending.
                        if (image != null) {
                            j4_2.a();
                            f3.I_2.k("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                            image.close();
                            return;
                        }
                        return;
                    } catch (IllegalStateException e) {
                        return;
                    }
            }
        } catch (Throwable error) {
            // sneakyThrow rethrows any Throwable unchanged, so checked exceptions leave f although
            // its signature declares none; the throw keyword only lets the compiler see that the
            // method ends here.
            throw sneakyThrow(error);
        }
    }

    /**
     * Only producer is kept; kind 1 with a SurfaceProducer target is the pairing that e expects.
     */
    public BackendHandler(F4.n_2 controller, TextureRegistry.SurfaceProducer producer) {
        this.kind = 1;
        this.target = producer;
    }

    /**
     * Reads the handled flag from a JSON reply and reports it through the nested handler's F4.u_2
     * target; a null reply, or one without a readable boolean handled, counts as false, and f is
     * still called.
     */
    @Override
    public void k(Object obj) {
        // target is itself a BackendHandler, whose own target receives the result.
        BackendHandler handler = (BackendHandler) this.target;
        boolean handled = false;
        if (obj != null) {
            try {
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((F4.u_2) handler.target).f(handled);
    }

    /**
     * onComplete fires on both success and failure, so the target scanner is closed once the task
     * finishes either way.
     */
    @Override
    public void onComplete(Task task) {
        BarcodeScanner barcodeScanner = (BarcodeScanner) this.target;
        Intrinsics.checkNotNullParameter(task, "it");
        barcodeScanner.close();
    }

    @Override
    public void onFailure(Exception exception) {
        v5.l_2 callback = (v5.l_2) this.target;
        String localizedMessage = exception.getLocalizedMessage();
        // Falls back to toString so the callback gets text even when getLocalizedMessage returns
        // null.
        callback.b(localizedMessage == null ? exception.toString() : localizedMessage);
    }

    /**
     * Dispatches VPN plugin calls by name; state lives in static fields of I4.a_2, VPNHelper and
     * OpenVPNService, and connect, disconnect, stage and status reply with error -1 until
     * initialize has set I4.a_2.o0. Unknown method names return without calling result.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        method.getClass();
        // Used for the event stream whenever OpenVPNService.E0 is null.
        String stage = "idle";
        switch (method) {
            case "connect":
                if (I4.a_2.o0 == null) {
                    result.error("-1", "VPNEngine need to be initialize", "");
                    return;
                }
                // Arguments are stored in static fields before the config check, so a call
                // rejected with -2 still overwrites the previous name, username, password and
                // bypass list.
                I4.a_2.j0 = (String) call.argument("config");
                I4.a_2.m0 = (String) call.argument("name");
                I4.a_2.k0 = (String) call.argument("username");
                I4.a_2.l0 = (String) call.argument("password");
                I4.a_2.n0 = (ArrayList) call.argument("bypass_packages");
                if (I4.a_2.j0 == null) {
                    result.error("-2", "OpenVPN Config is required", "");
                    return;
                }
                // VpnService.prepare returns an intent while VPN permission has not been granted;
                // the dialog is then started with request code 24 and connecting stops here.
                Intent permissionIntent = VpnService.prepare(((I4.a_2) this.target).i0);
                if (permissionIntent != null) {
                    ((I4.a_2) this.target).i0.startActivityForResult(permissionIntent, 24);
                    return;
                }
                VPNHelper connectHelper = I4.a_2.o0;
                String config = I4.a_2.j0;
                String username = I4.a_2.k0;
                String password = I4.a_2.l0;
                String name = I4.a_2.m0;
                ArrayList bypassPackages = I4.a_2.n0;
                connectHelper.getClass();
                // The values are copied into VPNHelper's static fields before the helper's own
                // permission check, so they are set whichever branch below runs.
                VPNHelper.j0 = config;
                Activity activity = connectHelper.X;
                Intent helperPermissionIntent = VpnService.prepare(activity);
                VPNHelper.l0 = username;
                VPNHelper.m0 = password;
                VPNHelper.n0 = name;
                VPNHelper.o0 = bypassPackages;
                if (helperPermissionIntent != null) {
                    activity.startActivityForResult(helperPermissionIntent, 1);
                    return;
                } else {
                    // b() runs only when the helper's activity already holds VPN permission;
                    // otherwise the dialog is started with request code 1.
                    connectHelper.b();
                    return;
                }
            case "disconnect":
                if (I4.a_2.o0 == null) {
                    result.error("-1", "VPNEngine need to be initialize", "");
                    return;
                }
                I4.a_2.o0.getClass();
                // f() is called on the static y_2.n0 first, then the process in y_2.m0 is
                // destroyed if there is one, and disconnected is sent on the event sink when a
                // sink exists.
                de.blinkt.openvpn.core.y_2.n0.f();
                Process process = de.blinkt.openvpn.core.y_2.m0;
                if (process != null) {
                    process.destroy();
                }
                EventChannel.EventSink disconnectEvents = ((I4.a_2) this.target).Z;
                if (disconnectEvents != null) {
                    disconnectEvents.success("disconnected".toLowerCase());
                    return;
                }
                return;
            case "request_permission":
                Intent requestIntent = VpnService.prepare(((I4.a_2) this.target).i0);
                if (requestIntent != null) {
                    ((I4.a_2) this.target).i0.startActivityForResult(requestIntent, 24);
                    // Replies false when the permission dialog had to be shown and true when
                    // permission was already granted.
                    result.success(Boolean.FALSE);
                    return;
                }
                result.success(Boolean.TRUE);
                return;
            case "initialize":
                Activity initActivity = ((I4.a_2) this.target).i0;
                // A new VPNHelper replaces any earlier one in I4.a_2.o0, so calling initialize
                // again starts another LogFileWriter thread and registers another receiver.
                VPNHelper newHelper = new VPNHelper();
                newHelper.Y = new JSONObject();
                q receiver = new q(5, newHelper);
                newHelper.Z = receiver;
                newHelper.X = initActivity;
                VPNHelper.k0 = false;
                File cacheDir = initActivity.getCacheDir();
                LinkedList list = J_2.a;
                // J_2.q must be created after start(), because getLooper returns a looper only for
                // a started HandlerThread.
                HandlerThread handlerThread = new HandlerThread("LogFileWriter", 1);
                J_2.i = handlerThread;
                handlerThread.start();
                Object ref = de.blinkt.openvpn.core.o_2.b;
                J_2.q = new de.blinkt.openvpn.core.o_2(J_2.i.getLooper());
                // Message 102 carries the cache directory to the handler on the writer thread.
                Message obtainMessage = J_2.q.obtainMessage(102, cacheDir);
                J_2.q.sendMessage(obtainMessage);
                I4.a_2.o0 = newHelper;
                VPNHelper.i0 = new de.blinkt.openvpn.core.B_2(12, (I4.a_2) this.target);
                // The receiver built above is registered for connectionState broadcasts through
                // M0.c_2.
                M0.c_2.a(initActivity).b(receiver, new IntentFilter("connectionState"));
                // E0 is set to idle when null; the event sink receives the lowercase form of the
                // stage, while result receives E0 as stored.
                if (OpenVPNService.E0 == null) {
                    OpenVPNService.E0 = "idle";
                }
                String initStage = OpenVPNService.E0;
                if (initStage != null) {
                    stage = initStage;
                }
                EventChannel.EventSink initEvents = ((I4.a_2) this.target).Z;
                if (initEvents != null) {
                    initEvents.success(stage.toLowerCase());
                }
                result.success(OpenVPNService.E0);
                return;
            // Reports the stage the same way as initialize, without any setup.
            case "stage":
                if (I4.a_2.o0 == null) {
                    result.error("-1", "VPNEngine need to be initialize", "");
                    return;
                }
                if (OpenVPNService.E0 == null) {
                    OpenVPNService.E0 = "idle";
                }
                String currentStage = OpenVPNService.E0;
                if (currentStage != null) {
                    stage = currentStage;
                }
                EventChannel.EventSink stageEvents = ((I4.a_2) this.target).Z;
                if (stageEvents != null) {
                    stageEvents.success(stage.toLowerCase());
                }
                result.success(OpenVPNService.E0);
                return;
            case "status":
                VPNHelper statusHelper = I4.a_2.o0;
                if (statusHelper == null) {
                    result.error("-1", "VPNEngine need to be initialize", "");
                    return;
                } else {
                    // status replies with the helper's Y JSON object as a string.
                    result.success(statusHelper.Y.toString());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Each kind ties the completer to different work and returns a label string: 8 shuts down
     * camera state, 20 stores the completer in a repository, and any other kind passes source and
     * the completer to S.f_2.e.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 8:
                x_2 cameraX = (x_2) this.target;
                // n.f() runs first, then the v0_2 state is disabled, cleared and given d = -1
                // under its own lock, and only then are cameras released.
                cameraX.n.f();
                if (cameraX.o.a()) {
                    v0_2 state = (v0_2) cameraX.o.getValue();
                    synchronized (state.a) {
                        state.b.disable();
                        state.c.clear();
                        state.d = -1;
                    }
                }
                M_2 repository = cameraX.a;
                t3.b_2 future;
                synchronized (repository.a) {
                    // With no cameras in b, an existing future in d is reused, or S.h_2.Z when d
                    // is null; with cameras, one future is created through kind 20 and reused by
                    // later calls while d stays set.
                    if (repository.b.isEmpty()) {
                        future = repository.d;
                        if (future == null) {
                            future = S.h_2.Z;
                        }
                    } else {
                        future = repository.d;
                        if (future == null) {
                            // The kind 20 branch receives this future's completer and stores it in
                            // repository.e.
                            future = Y5.a(new BackendHandler(20, repository));
                            repository.d = future;
                        }
                        // Cameras are copied into c before each release is started, and b is
                        // cleared afterwards, so b is empty on return while c lists the cameras
                        // being released.
                        repository.c.addAll(repository.b.values());
                        for (E_2 camera : (Collection<E_2>) repository.b.values()) {
                            camera.release().a(new C.i(repository, 18, camera), m4_2.a());
                        }
                        repository.b.clear();
                    }
                }
                // The caller's completer is handed on only when that future finishes, through
                // C.i(cameraX, 9, completer) on executor cameraX.d.
                future.a(new C.i(cameraX, 9, completer), cameraX.d);
                return "CameraX shutdownInternal";
            case 20:
                M_2 deinitRepository = (M_2) this.target;
                // The completer is stored under repository.a, the same lock the kind 8 branch
                // holds while creating the future.
                synchronized (deinitRepository.a) {
                    deinitRepository.e = completer;
                }
                return "CameraRepository-deinit";
            default:
                t3.b_2 source = (t3.b_2) this.target;
                S.f_2.e(false, source, completer, m4_2.a());
                return "nonCancellationPropagating[" + source + "]";
        }
    }

    /**
     * Returns false only when the controller has no camera, where A_2 is thrown and caught; a null
     * controller throws from checkNotNull, and a camera without control still returns true without
     * zooming.
     */
    @Override
    public boolean setZoom(float zoomRatio) {
        t_2 scanner = (t_2) this.target;
        try {
            F4.n_2 controller = scanner.p0;
            Intrinsics.checkNotNull(controller);
            float zoom = (float) zoomRatio;
            d0.b_2 camera = controller.h;
            if (camera == null) {
                throw new A_2();
            }
            N.B_2 cameraControl = camera.f();
            if (cameraControl != null) {
                ((N.b_2) cameraControl).h(zoom);
            }
            return true;
        } catch (A_2 e) {
            return false;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so thrown leaves as its own type; at
        // the call site T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
