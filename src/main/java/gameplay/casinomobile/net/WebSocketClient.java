/*
 * Keeps one OkHttp WebSocket to a server and turns its traffic into Otto bus events and reflective
 * handler calls. connect() starts an asynchronous handshake that ends in onOpen or onFailure.
 * Those callbacks, onMessage and onClosed run on OkHttp threads and are re-posted to the main
 * thread as EventConnected, EventTextMessage or EventDisconnect. The instance subscribes to its
 * own EventTextMessage and dispatches each payload by its JSON kind to a @Received method of the
 * handler given to attach(). The webSocket field and the isProcessing flag are shared by connect,
 * close, isConnected and the callbacks.
 */
package gameplay.casinomobile.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.core.ForApplication;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventConnected;
import gameplay.casinomobile.events.EventDisconnect;
import gameplay.casinomobile.events.EventTextMessage;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class WebSocketClient extends WebSocketListener implements Client {
    private static final String TAG = "WebSocketClient";

    private final Bus mBus;
    private final Handler mainHandler;
    private final OkHttpClient client;

    private final ObjectMapper mMapper;

    private Object mHandler;
    private HashMap<String, Method> mMethods;

    private WebSocket webSocket;
    /**
     * True while a handshake is pending, from connect() until onOpen or onFailure.
     */
    private boolean isProcessing = false;
    private String classHandler;

    @Inject WebSocketClient(Bus bus, @ForApplication Context appContext, OkHttpClient httpClient) {
        mBus = bus;
        // Registering here means on() sees every text message from construction on, even before a
        // handler is attached.
        mBus.register(this);

        client = httpClient;
        mainHandler = new Handler(appContext.getMainLooper());

        mMapper = new ObjectMapper();
        // Payload fields missing from the target class are ignored instead of failing the mapping
        // in on().
        mMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    // Bus events are always delivered on the main thread
    private void post(final Object event) {
        // OkHttp callbacks arrive on its own threads, so their events are handed to the main
        // looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBus.post(event);
                }
            });
        }
        else mBus.post(event);
    }

    @Override
    public String getClassHandlerName() {
        return classHandler;
    }

    @Override
    synchronized public void attach(Object handler) {
        // A second attach replaces the previous handler and its whole method table.
        classHandler = handler.getClass().getSimpleName();
        if (mMethods != null) mMethods.clear();
        else mMethods = new HashMap<>();
        this.mHandler = handler;

        // Map each @Received method by its message kind (or its own name when no kind is given)
        Method[] classMethods = handler.getClass().getMethods();
        // getMethods yields public methods only, inherited ones included; when two share a kind,
        // the later one in array order wins.
        for (Method met : classMethods) {
            Annotation[] annots = met.getAnnotations();
            for (Annotation anno : annots) {
                if (anno instanceof Received) {
                    Received methType = (Received) anno;
                    String type = methType.kind();
                    if (type.isEmpty()) type = met.getName();
                    mMethods.put(type, met);
                }
            }
        }
    }

    @Override
    synchronized public void detach(Object handler) {
        // Other handlers are ignored; the table is emptied but kept, so on() simply finds no
        // match.
        if (mHandler != null && mHandler.equals(handler)) {

            if (mMethods != null) mMethods.clear();
            mHandler = null;
        }
    }

    @Override
    public void connect(String serverURL) {
        // Any open socket is dropped first; a pending handshake makes the call return without
        // starting another.
        close();
        if (isProcessing) return;

        isProcessing = true;
        Request request = new Request.Builder ()
                .url(serverURL)
                .build();

        client.newWebSocket(request, this);
    }

    @Override
    synchronized public void close() {
        // 1000 is the normal-closure code; clearing the field at once makes send a no-op before
        // onClosed arrives.
        if (webSocket != null) webSocket.close(1000, null);
        webSocket = null;
    }

    @Override
    synchronized public boolean isConnected() {
        return webSocket != null && !isProcessing;
    }

    @Override
    public void send(Message data) {
        // Without an open socket the message is dropped silently; the wire text is whatever
        // Message.toString returns.
        if (webSocket != null) {
            String msg = data.toString();
            webSocket.send(msg);
        }
    }

    @Subscribe
    public void on (EventTextMessage event) {
        if (mMethods == null) {
            return;
        }

        try {
            // A payload that is not JSON or lacks kind throws here, and the catch only prints the
            // stack trace.
            JsonNode node = mMapper.readTree(event.getPayload());
            String type = node.get("kind").asText();

            if (mMethods.containsKey(type)) {
                Method meth = mMethods.get(type);
                Class<?>[] params = meth.getParameterTypes();

                if (params.length == 0) {
                    meth.invoke(mHandler);
                }
                else {
                    // A Message parameter gets the whole payload, any other type only its "content"
                    Class<?> param = params[0];
                    if (param.equals(Message.class)) {
                        meth.invoke(mHandler, mMapper.readValue(node, param));
                    }
                    else {
                        meth.invoke(mHandler, mMapper.readValue(node.get("content"), param));
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        synchronized (this) {
            this.webSocket = webSocket;
            isProcessing = false;
        }

        post(new EventConnected());
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        post(new EventTextMessage(text));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // a socket that connect() replaced closes late: the new one stays
        if (this.webSocket != null && this.webSocket != webSocket) return;
        // If the field is already null, as after close(), the check passes and EventDisconnect is
        // still posted.
        this.webSocket = null;
        post(new EventDisconnect());
    }

    @Override public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // a socket that connect() replaced fails late: the new one stays
        if (this.webSocket != null && this.webSocket != webSocket) return;
        this.webSocket = null;
        // Clearing the flag lets connect() try again after a failed handshake.
        isProcessing = false;
        post(new EventDisconnect());
    }
}
