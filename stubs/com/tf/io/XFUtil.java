// Stand-in for the outside framework: file helpers (documents of applications, zip packages, paths).
package com.tf.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.time.Instant;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import com.tf.common.api.IApplication;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.kong.Kong;

/**
 * File helpers of the framework.
 */
public final class XFUtil {

    /** A URI scheme; one letter before the colon is a drive, not a scheme. */
    private static final Pattern SCHEME = Pattern.compile("^[A-Za-z][A-Za-z0-9+.-]+:");

    /** Characters left as they are in an encoded URL path. */
    private static final String URL_SAFE = "-._~!$&'()*+,;=:@/";

    /** The highest untitled-document number handed out. */
    private static int lastUntitledNumber;

    private XFUtil() {
    }

    /**
     * Hands out the number of a new untitled document, unique among all open applications.
     *
     * @param proposed the number the application would use
     * @return the proposed number, or the next free one when it was handed out already
     */
    public static synchronized int nextUntitledNumber(int proposed) {
        lastUntitledNumber = Math.max(proposed, lastUntitledNumber + 1);
        return lastUntitledNumber;
    }

    /** Opens a file in an application. */
    public static void load(Kong kong, XFile file) throws IOException {
        if (!file.isFile()) {
            throw new IOException("No such file: " + file);
        }
        ((IApplication) kong).open(file.getAbsolutePath());
    }

    /** Saves an application's document to the path: its file is copied there. */
    public static void save(Kong kong, String path) throws IOException {
        write(kong, path);
    }

    /** Writes a copy of an application's document file to the path. */
    public static void write(Kong kong, String path) throws IOException {
        String source = ((IApplication) kong).getFilePath();
        if (source == null) {
            throw new IOException("The document has no file to write.");
        }
        Files.copy(new File(source).toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Exports a document to another file format; this stand-in has no converters. */
    public static void export(Kong kong, String path) throws IOException {
        throw new IOException("Export to " + path + " is not supported.");
    }

    /** @return the id a document at the path is registered under: its file URI */
    public static String getDocumentId(Kong kong, String path) {
        return new File(path).toURI().toString();
    }

    /** Marks a document file as just used: its last access time becomes now. */
    public static void touch(String path) {
        File file = new File(path);
        if (file.isFile()) {
            try {
                Files.setAttribute(file.toPath(), "lastAccessTime", FileTime.from(Instant.now()));
            } catch (IOException e) {
                DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
            }
        }
    }

    /**
     * @param path the file or folder of a document, or {@code null} for a new document
     * @return whether documents there may be printed: unless the file cannot be read
     */
    public static boolean isPrintMode(String path) {
        return path == null || new File(path).canRead();
    }

    /** @return whether the path is a URI of another scheme than {@code file} */
    public static boolean isRemoteFile(String path) {
        return SCHEME.matcher(path).find() && !path.regionMatches(true, 0, "file:", 0, 5);
    }

    /** Copies a stream to another; neither is closed. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        in.transferTo(out);
    }

    /**
     * Encodes a path for use in a URL: characters other than letters, digits and
     * {@code -._~!$&'()*+,;=:@/} become UTF-8 percent escapes (a space becomes {@code %20}).
     */
    public static String encodeUrl(String path) throws java.io.UnsupportedEncodingException {
        StringBuilder encoded = new StringBuilder();
        for (byte b : path.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xFF);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || URL_SAFE.indexOf(c) >= 0) {
                encoded.append(c);
            } else {
                encoded.append('%').append(String.format("%02X", b & 0xFF));
            }
        }
        return encoded.toString();
    }

    /**
     * Opens the zip package a document is read from.
     *
     * @throws IOException when the file cannot be read or is not a zip file
     */
    public static ZipFile openZipFile(DocumentSource source) throws IOException {
        return new ZipFile(source.getFile());
    }

    /**
     * Opens zip data held in memory. The data goes to a temporary file, deleted when the zip
     * file is closed.
     */
    public static ZipFile toZipFile(ByteArrayDataInput input) throws IOException {
        File temp = File.createTempFile("xfutil", ".zip");
        temp.deleteOnExit();
        Files.copy(input, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return new ZipFile(temp, ZipFile.OPEN_READ | ZipFile.OPEN_DELETE);
    }
}
