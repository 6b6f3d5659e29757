// Stand-in for the UPI push service: a socket.io server (io.socket:socket.io-server on Jetty) plus
// its HTTP /upi/finish and long-polling /upi/poll endpoints, on localhost only.
package pushservice;

import io.socket.engineio.server.EngineIoServer;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps each reference id's outcome (pending until {@link #setResult}) and answers with
 * {"result": "pending" or the Base64 of the final JSON}: on "upi-verification" with
 * "upi-verification-response", on {@link #pushUpdate} with "upi-update", and on POSTs of
 * {"payuId": id} to /upi/finish and /upi/poll.
 */
public class PushService {
    private final Map<String, String> results = new ConcurrentHashMap<>();
    private final EngineIoServer engine = new EngineIoServer();
    private final SocketIoNamespace namespace = new SocketIoServer(engine).namespace("/");
    private final Server server = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
    /** While true the socket.io endpoint answers 503, as a socket service that is down. */
    public volatile boolean socketDown;

    public PushService() throws Exception {
        namespace.on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            socket.on("upi-verification", ids -> {
                socket.joinRoom(String.valueOf(ids[0]));
                socket.send("upi-verification-response", answer(String.valueOf(ids[0])));
            });
        });
        ServletHolder holder = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                String path = request.getRequestURI();
                if (path.startsWith("/socket.io/")) {
                    if (socketDown) response.sendError(503);
                    else engine.handleRequest(request, response);
                } else if (path.equals("/upi/finish") || path.equals("/upi/poll")) {
                    try {
                        String body = new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                        String answer = answer(new JSONObject(body).getString("payuId")).toString();
                        response.setContentType("application/json");
                        response.getWriter().write(answer);
                    } catch (JSONException e) {
                        response.sendError(400, e.getMessage());
                    }
                } else {
                    response.sendError(404);
                }
            }
        });
        holder.setAsyncSupported(true);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(holder, "/*");
        server.setHandler(context);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    /** Sets the transaction's final JSON; an empty one ends it without a result. */
    public void setResult(String referenceId, String finalJson) {
        results.put(referenceId, finalJson);
    }

    /** Sends "upi-update" to the sockets that asked about this reference id. */
    public void pushUpdate(String referenceId) {
        namespace.broadcast(referenceId, "upi-update", answer(referenceId));
    }

    public void stop() throws Exception {
        server.stop();
        engine.shutdown();
    }

    private JSONObject answer(String referenceId) {
        String result = results.get(referenceId);
        try {
            return new JSONObject().put("result", result == null ? "pending"
                    : Base64.getEncoder().encodeToString(result.getBytes(StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
