/*
 * Stand-in for Firebase Storage (com.google.firebase.storage), which no registry serves.
 * gs://<bucket>/<name> stands for the file <name> in a local folder, the program content packs: the system
 * property "ralvatra.storage.dir", by default stubs/storage. Download URLs point at a small HTTP server on
 * loopback that serves that folder; it starts on the first download URL.
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private ServerSocket server;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReferenceFromUrl(String url) {
        return new StorageReference(this, new File(folder(), new File(Uri.parse(url).getPath()).getName()));
    }

    static File folder() {
        return new File(System.getProperty("ralvatra.storage.dir", "stubs/storage"));
    }

    /** http://127.0.0.1:port of the server, started on first use. */
    synchronized String serverUrl() throws IOException {
        if (server == null) {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread thread = new Thread(this::serve, "storage-server");
            thread.setDaemon(true);
            thread.start();
        }
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /** Answers each GET /<name> with the file of that name in the folder, or 404. */
    private void serve() {
        while (true) {
            try (Socket client = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                String request = in.readLine();
                for (String line = request; line != null && !line.isEmpty(); line = in.readLine()) {
                    // The headers are read to their end before answering.
                }
                File file = new File(folder(), new File(Uri.decode(request.split(" ")[1])).getName());
                OutputStream out = client.getOutputStream();
                String status = file.isFile() ? "200 OK" : "404 Not Found";
                long length = file.isFile() ? file.length() : 0;
                out.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + length + "\r\nConnection: close\r\n\r\n")
                        .getBytes(StandardCharsets.ISO_8859_1));
                if (file.isFile()) {
                    Files.copy(file.toPath(), out);
                }
            } catch (IOException | RuntimeException e) {
                // One failed request does not stop the server.
            }
        }
    }
}
