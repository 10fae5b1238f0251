/*
 * Contract for a server connection: connect by URL, send Message objects, close, and attach or
 * detach handler objects.
 */
package gameplay.casinomobile.net;

import gameplay.casinomobile.domains.messages.Message;

public interface Client {

    String getClassHandlerName();

    void attach(Object objectHandler);

    void detach(Object objectHandler);

    void connect(String serverURL);

    boolean isConnected();

    void close();

    void send(Message data);
}
