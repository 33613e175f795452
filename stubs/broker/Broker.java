// Stand-in for the messaging server that peers connect to: a plain TCP server on this machine. Every
// message both ways is a 4-byte big-endian length, then Fressian bytes.
package broker;

import clojure.lang.*;
import java.io.*;
import java.net.*;
import java.nio.*;
import java.util.*;
import java.util.concurrent.*;

public class Broker {
private final ServerSocket server;
private final ConcurrentHashMap<Object, LinkedBlockingQueue<Object>> queues = new ConcurrentHashMap<>();
private final ConcurrentHashMap<Socket, DataOutputStream> peers = new ConcurrentHashMap<>();

public Broker(int port) throws IOException {
server = new ServerSocket(port);
final Thread accept = new Thread(() -> {
while (!server.isClosed()) {
try {
final Socket socket = server.accept();
final DataOutputStream out = new DataOutputStream(socket.getOutputStream());
peers.put(socket, out);
final Thread connection = new Thread(() -> {
try (socket) {
final DataInputStream in = new DataInputStream(socket.getInputStream());
final Var promise = RT.var("clojure.core", "promise");
final Var read = RT.var("clojure.data.fressian", "read");
final Var write = RT.var("clojure.data.fressian", "write");
while (true) {
final byte[] bytes = new byte[in.readInt()];
in.readFully(bytes);
final Object txPromise = promise.invoke();
final Object request = RT.assoc(read.invoke(bytes), RT.keyword(null, "tx-promise"), txPromise);
queues.computeIfAbsent(RT.get(request, RT.keyword(null, "db-id")), k -> new LinkedBlockingQueue<>()).put(request);
final ByteBuffer answer = (ByteBuffer)write.invoke(((IDeref)txPromise).deref());
synchronized (out) {
out.writeInt(answer.remaining());
out.write(answer.array(), answer.position(), answer.remaining());
out.flush();
}
}
}
catch (IOException | InterruptedException e) {
}
finally {
peers.remove(socket);
}
}, "broker connection");
connection.setDaemon(true);
connection.start();
}
catch (IOException e) {
}
}
}, "broker");
accept.setDaemon(true);
accept.start();
}

public int port() { return server.getLocalPort(); }

public Object receive(Object dbId) throws InterruptedException {
return queues.computeIfAbsent(dbId, k -> new LinkedBlockingQueue<>()).take();
}

public void send(Object dbId, byte[] bytes) {
for (DataOutputStream out : peers.values()) {
try {
synchronized (out) {
out.writeInt(bytes.length);
out.write(bytes);
out.flush();
}
}
catch (IOException e) {
}
}
}

public Object remoteIps() {
final List<Object> ips = new ArrayList<>();
for (Socket socket : peers.keySet()) ips.add(socket.getInetAddress().getHostAddress());
return PersistentHashSet.create(ips);
}
}
