/*
 * Builds and maintains media shapes for a slide document and handles the messages and link
 * bookkeeping around them. createMediaShape waits for a MediaLoader to produce a player, attaches
 * a preview image from createPreviewImage, registers a VideoLink or AudioLink with the document
 * and hands the loader to the document's MediaManager. restoreMediaLink and saveMediaLink form a
 * pair: the first copies a shape's stored hyperlink (and embedded sound) into the HYPERLINK_KEY
 * and SOUND_KEY shape properties, the second turns those properties back into document hyperlink
 * ids, reusing matching entries, and then removes them. The remaining static helpers convert paths
 * to URIs, percent-encode or decode link text, show warning dialogs and copy bundled sound
 * resources to the temp directory.
 */
package com.tf.showviewer.mediasupport;

import com.tf.common.control.OptionPane;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.imageutil.CachedImage;
import com.tf.common.manager.TextFormatter;
import com.tf.common.media.MediaLibException;
import com.tf.common.media.NeedMediaLibException;
import com.tf.common.media.VersionException;
import com.tf.drawing.ImageFormat;
import com.tf.drawing.util.IdMap;
import com.tf.io.XFUtil;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.drawingmodel.ExtendedShape;
import com.tf.showviewer.doc.drawingmodel.MediaShape;
import com.tf.showviewer.doc.drawingmodel.MediaShapeModel;
import com.tf.showviewer.doc.external.AudioLink;
import com.tf.showviewer.doc.external.HyperlinkBase;
import com.tf.showviewer.doc.external.SoundLink;
import com.tf.showviewer.doc.external.VideoLink;
import com.tf.showviewer.doc.sound.EmbeddedSound;
import com.tf.showviewer.util.ClipboardUtil;
import com.thinkfree.io.ByteSource;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * 미디어와 관련된 기능을 제공하는 class
 */
public class MediaSupport {
    /**
     * Classpath resource used as the preview for non-video (audio) shapes; the leading "/" makes
     * getResourceAsStream resolve it from the classpath root rather than relative to MediaShape's
     * package.
     */
    public static final String speakerImagePath = "/" + ClipboardUtil.getImagePath(true) + "media_speaker.png";
    /**
     * Classpath resource used as a fallback preview when a video frame cannot be obtained or
     * encoded to PNG; absolute from the classpath root for the same reason as speakerImagePath.
     */
    public static final String blankVideoImagePath = "/"
            + ClipboardUtil.getImagePath(true) + "media_blankvideo.png";
    
    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private MediaSupport() {
    }
    
    /**
     * 미디어를 처리하여 삽입할 수 있는 도형을 만들어 준다.
     * 
     * @param doc      문서 객체
     * @param type     삽입하려는 미디어의 종류
     * @param original 원본 미디어 파일 path
     * @return 미디어 도형
     * @throws Exception 미디어 로딩 시간이 초과된 경우
     */
    public static MediaShape createMediaShape(ShowDocument doc, MediaType type, String original) throws Exception {

        // temp directory 가 없으면 새로 생성
        String tempDirStr = ClipboardUtil.getTempDirectory();
        // The temp directory is created before loading starts; mkdir creates only the last path
        // element, so its parent must already exist.
        File tempDir = new File(tempDirStr);
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }

        MediaShape mediaShape = new MediaShape(type);

        // The loader is started before the wait loop below, which then polls its state rather than
        // blocking on it.
        MediaLoader loader = new MediaLoader(original);
        loader.start();
        
        Exception isTimeout = null;
        // java.util.Timer's no-argument constructor starts a non-daemon thread, so every exit path
        // below cancels it; otherwise that thread would keep running after the method returns.
        Timer timer = new Timer();
        TimeoutTask task = null;
        // Polls every 5 ms until the loader has a player; the loop ends only by getting a player,
        // by a loader error, or by the timeout task firing, and both failure exits throw an
        // Exception with no message.
        while(loader.getPlayer() == null) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e1) {
                DebugLog.debug(DebugCategory.SHOW, e1.getMessage(), e1);
            }
            
            // The timeout task is created and scheduled once, on the first pass, so the 7000 ms
            // limit counts from the first poll and is not restarted on later iterations.
            if(task == null) {
                task = new TimeoutTask();
                timer.schedule(task, 7000);
            }
            
            // 에러가 발생하면 대기를 멈춘다.
            if(loader.hasError()) {
                timer.cancel();
                throw new Exception();
            }
            
            if(task != null && task.isTimeOut()) {
                timer.cancel();
                isTimeout = new Exception();
                throw isTimeout;
            }
        }
        // Cancelling an already cancelled Timer has no effect, so this line is harmless.
        timer.cancel();
        
        // backup image 를 만든다.
        CachedImage backImage = createPreviewImage(mediaShape, loader);

        // createPreviewImage returns null when the image bytes cannot be turned into a
        // CachedImage; the shape then gets no image properties at all instead of a broken image
        // id.
        if (backImage != null) {
            // findOrAddImage returns the id of an already cached equal image where one exists, so
            // repeated inserts of the same preview can share one cache entry.
            int imageId = doc.getImageCache().findOrAddImage(backImage);
            ImageFormat backProp = new ImageFormat();
            backProp.setImageId(imageId);
            mediaShape.setShapeProperties(backProp);
        }
        
        MediaManager modelProvider = doc.getMediaManager();
        HyperlinkBase hyperlink = null;
        // The link stores the path converted by toMediaUri, so the same file later compares equal
        // in saveMediaLink's URI search.
        URI url = MediaSupport.toMediaUri(original);
        switch (type) {
            case Video:
                hyperlink = new VideoLink(url);
                break;
            case Audio:
                hyperlink = new AudioLink(url);
                break;
        }
        
        // hyperlink stays null for any MediaType other than Video or Audio; such a shape gets no
        // hyperlink id and its loader is never attached to the MediaManager.
        if(hyperlink != null) {
            Integer hyperId = doc.addHyperlink(hyperlink);
            mediaShape.setHyperlinkId(hyperId);
            modelProvider.attachMedia(mediaShape, loader);
        }
        ((MediaShapeModel) mediaShape.getModel()).setMediaId(-1);
        
        return mediaShape;
    }
    
    /**
     * 생성된 도형의 자동/수동 시작 옵션에 대한 다이얼로그를 보여준다.
     * @param app 어플리케이션
     * @param mediaShape 미디어 도형
     */
    public static void showStartOptionDialog(IShowApplication app, MediaShape mediaShape) {
        
        // Audio shapes get their own prompt text; every other shape, video included, uses the
        // general one.
        String msg = null;
        if(mediaShape.isAudio()) {
            msg = ShowResourceManager.getString("IDS_MSG_MEDIASTARTOPTION_AUDIO");
        } else {
            msg = ShowResourceManager.getString("IDS_MSG_MEDIASTARTOPTION");
        }
            
        String autoStr = ShowResourceManager.getString("IDS_MSG_MEDIASTARTOPTION_AUTO");
        String clickStr = ShowResourceManager.getString("IDS_MSG_MEDIASTARTOPTION_CLICK");
        // Both buttons are passed as custom option strings, so getValue returns one of those
        // strings, or null when the dialog is closed without a choice.
        OptionPane d =
                new OptionPane(msg, JOptionPane.INFORMATION_MESSAGE, JOptionPane.YES_NO_OPTION, null,
                        new Object[] { autoStr, clickStr }, null);
        
        Component cont = (Component) app;
        
        JDialog dlg = d.createDialog(cont, ClipboardUtil.getDialogTitle());
        // The dialog is modal in practice here: the value is read only after setVisible returns.
        dlg.setVisible(true);
        
        Object value = d.getValue();
        
        boolean isFirst = false;
        
        // Only an explicit "auto" choice enables auto start; closing the dialog or choosing
        // "click" both yield false, so a dismissed dialog means start on click.
        if (value != null && value.equals(autoStr)) {
            isFirst = true;
        }
        if (isFirst) {
            mediaShape.setAutoStart(true);
        } else {
            // Show Mode 에서 클릭으로 재생을 시작할 수 있도록
            mediaShape.setAutoStart(false);
        }
        
        // dlg is always non-null at this point because createDialog's result is used unguarded
        // above; the check only guards the dispose call.
        if (dlg != null) {
            dlg.dispose();
            dlg = null;
        }
    }
    
    /**
     * 미디어를 삽입하는데에 실패했을 경우 에러 메시지를 보여준다. 
     * @param e 에러 
     * @param cont 메시지를 띄울 컴포넌트
     * @param type 미디어 종류
     * @param file 미디어 파일
     */
    public static void showImportError(Exception e, Component cont, MediaType type, String file) {
        String msg = null;
        // Library-related failures are told apart by exception subtype first; any other exception
        // is treated as an unsupported file, and the message is chosen from the file extension.
        if (e instanceof MediaLibException) {
            if (e instanceof VersionException) {
                VersionException ve = (VersionException) e;
                DebugLog.debug(DebugCategory.SHOW, "MediaImportFail Lib:" + ve.getLibrary() + ", CurrentVer:"
                        + ve.getCurrentVersion() + ", RequiredVer:" + ve.getRequiredVersion());
                msg = ShowResourceManager.getString("IDS_WARNING_INVALIDMEDIAVERSION");
                String[] key = { "LIBRARY", "VERSION" };
                // The message template's LIBRARY and VERSION placeholders are filled with the
                // library name and the required version, not the installed one, which is only
                // logged.
                String[] value = { ve.getLibrary(), ve.getRequiredVersion() };
                msg = TextFormatter.replace(msg, key, value);
            } else if (e instanceof NeedMediaLibException) {
                NeedMediaLibException ne = (NeedMediaLibException) e;
                if (ne.getCause() instanceof UnsatisfiedLinkError) {
                    DebugLog.debug(DebugCategory.SHOW, "MediaImportFail Media Library not found : " + ne.getLibrary());
                } else {
                    DebugLog.debug(DebugCategory.SHOW, "MediaImportFail Media Library not found");
                }
                msg = ShowResourceManager.getString("IDS_WARNING_INVALIDMEDIALIBRARY");
            } else {
                if (e.getCause() instanceof ClassNotFoundException) {
                    DebugLog.debug(DebugCategory.SHOW, "MediaImportFail Media Library class not found");
                } else {
                    DebugLog.debug(DebugCategory.SHOW, "MediaImportFail I don`t know..");
                }
                msg = ShowResourceManager.getString("IDS_WARNING_INVALIDMEDIALIBRARY");
            }
        } else {
            String mediaExtension = null;

            // The bounds check uses the first dot while the substring uses the last, e.g.
            // "clip.final.avi" gives "avi"; ".avi" (dot at index 0) and "clip." (dot at the end)
            // both leave the extension null.
            if (file.indexOf('.') > 0 && file.indexOf('.') < file.length() - 1) {
                mediaExtension = file.substring(file.lastIndexOf('.') + 1);
            }
            // Extensions that MediaType reports as codec extensions get a codec warning without
            // any file placeholder; others get the file-format warning.
            if (mediaExtension != null && MediaType.isCodecExtension(mediaExtension)) {
                // 코덱 확장자의 경우 보여주는 메시지가 다름.
                msg = ShowResourceManager.getString("IDS_WARNING_INVALIDMEDIACODEC");
            } else {
                msg = ShowResourceManager.getString("IDS_WARNING_INVALIDMEDIAFILEFORMAT");
                // With an extension the FILE placeholder shows it with a leading dot, e.g. ".xyz";
                // without one it shows the whole file argument.
                if (mediaExtension != null) {
                    mediaExtension = "." + mediaExtension;
                    msg = TextFormatter.replace(msg, "FILE", mediaExtension);
                } else {
                    msg = TextFormatter.replace(msg, "FILE", file);
                }
            }
        }
        ClipboardUtil.showMessage(cont, ClipboardUtil.getDialogTitle(), msg, JOptionPane.WARNING_MESSAGE, -1);
    }
    
    /**
     * 경고창을 보여준다.
     */
    public static void showMediaWarning(Component cont, String msgcode, String mediaFile) {
        // msgcode is a resource key and the template is expected to contain a FILE placeholder for
        // the media file name.
        String msg = ShowResourceManager.getString(msgcode);
        msg = TextFormatter.replace(msg, "FILE", mediaFile);
        ClipboardUtil.showMessage(cont, ClipboardUtil.getDialogTitle(), msg, JOptionPane.WARNING_MESSAGE, -1);
    }
    
    /**
     * 미디어의 backup 이미지를 만든다.
     * 
     * @param mediaShape 미디어 도형
     * @param loader 미디어 로더
     * @return backup 이미지
     */
    private static CachedImage createPreviewImage(MediaShape mediaShape, MediaLoader loader) {
        Image backImage = null;
        CachedImage cachedImage = null;
        // Only video shapes try to capture a frame; every other shape gets the bundled speaker
        // image.
        if (mediaShape.isVideo()) {

            try {
                // A failure while getting the frame is only logged; backImage stays null and the
                // blank video image is used below.
                backImage = loader.getPreviewImage();
            } catch (Exception e) {
                DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
            }
            
            byte[] ba = null;
            if (backImage != null) {
                // bufferedImage로 만든다.
                BufferedImage bi = null;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    // A RenderedImage can be written to PNG directly; any other Image is first
                    // drawn into a TYPE_INT_RGB buffer, which drops transparency, because
                    // ImageIO.write accepts only RenderedImage.
                    if (backImage instanceof RenderedImage) {
                        ImageIO.write((RenderedImage) backImage, "png", baos);
                    } else {
                        bi =
                                new BufferedImage(backImage.getWidth(null),
                                        backImage.getHeight(null), BufferedImage.TYPE_INT_RGB);

                        Graphics g = bi.getGraphics();
                        g.drawImage(backImage, 0, 0, null);
                        g.dispose();
                        ImageIO.write(bi, "png", baos);
                        bi.flush();
                        bi = null;
                    }
                    ba = baos.toByteArray();
                    baos.close();
                } catch (IOException e1) {
                    // 에러 처리..
                    DebugLog.debug(DebugCategory.SHOW, e1.getMessage(), e1);
                }
                
                // The source frame is flushed whether or not encoding succeeded; on an IOException
                // ba stays null so the fallback below applies.
                backImage.flush();
                backImage = null;
            }
            if(ba == null) {
                // Fallback when there was no frame or PNG encoding failed; readStreamBytes returns
                // null if the resource cannot be read.
                ba = readStreamBytes(mediaShape.getClass().getResourceAsStream(blankVideoImagePath));
            }

            try {
                // Any Throwable from building the cached image, including from a null byte array,
                // is logged and leaves the result null.
                cachedImage = new CachedImage(ByteSource.fromBytes(ba), 4);
            } catch (Throwable e) {
                DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
            }
        } else {
            // Audio and other non-video shapes always use the speaker image from the classpath.
            byte[] ba = readStreamBytes(mediaShape.getClass().getResourceAsStream(speakerImagePath));

            try {
                cachedImage = new CachedImage(ByteSource.fromBytes(ba), 4);
            } catch (Throwable e) {
                DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
            }
        }

        return cachedImage;
    }
    
    /**
     * 스트림의 내용을 모두 읽어 byte 배열로 돌려준다.
     * 
     * @param inputStream 읽을 스트림
     * @return 읽은 데이터, 읽기에 실패하면 null
     */
    private static byte[] readStreamBytes(InputStream inputStream) {

        BufferedInputStream bufferIs = null;
        ByteArrayOutputStream out = null;

        try {
            // A null stream, such as a missing resource, makes BufferedInputStream.read throw
            // IOException, so the method then returns null instead of failing.
            bufferIs = new BufferedInputStream(inputStream);

            int size = 1024;
            out = new ByteArrayOutputStream(1024);
            byte buf[] = new byte[size];
            
            int i = 0;
            // Copies in 1024-byte chunks until read returns -1; a zero-length read is still
            // written, which appends nothing.
            while ((i = bufferIs.read(buf, 0, size)) > -1) {
                out.write(buf, 0, i);
            }
            return out.toByteArray();
        } catch (IOException ex) {
            DebugLog.debug(DebugCategory.SHOW, ex.getMessage(), ex);
            return null;
        } finally {
            //finally 블럭에서 처리하지 않으면 stream이 제대로 닫히지 않아 리소스 로스가 발생할 수 있습니다.
            try {
                //처리작업이 끝나고 나면 무조건 닫아주기만 하면 됩니다.
                if (bufferIs != null) {
                    // Both streams are closed in finally so the underlying input is released on
                    // both the success and the IOException path; close errors are only logged.
                    bufferIs.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ex) {
                DebugLog.debug(DebugCategory.SHOW, ex.getMessage(), ex);
            }
        }
    }

    /**
     * Converts a media path or URI string to a URI, falling back to File.toURI when parsing fails.
     */
    public static URI toMediaUri(String mediafolder) {
        // The test is a plain prefix check, so any string beginning with "file", e.g.
        // "file:/C:/a.wav" or "files/a.wav", is parsed as a URI as it stands.
        if(mediafolder.startsWith("file")) {
            try {
                return new URI(mediafolder);
            } catch (URISyntaxException e) {
                // 여기에 도착하면 mediafolder 가 이상한 폼이다. 확인 필요
                DebugLog.warn(DebugCategory.SHOW, "check media URL : " + mediafolder);
            }
        } else {
            try {
                // Other strings go through the three-argument URI constructor, which quotes
                // illegal characters itself; a URISyntaxException from either branch falls through
                // to the File conversion.
                return new URI("file", "", mediafolder);
            } catch (URISyntaxException e) {
                // 여기에 도착하면 mediafolder 가 이상한 폼이다. 확인 필요
                DebugLog.warn(DebugCategory.SHOW, "check media URL : " + mediafolder);            
            }
        }
        // File.toURI makes the path absolute against the current working directory, so relative
        // input such as "a.wav" resolves to a file URI in that directory.
        File file = new File(mediafolder);
        return file.toURI();
    }

    /**
     * 차별 문자를 치환한다.
     * 
     * @param url uri
     * @return String
     */
    public static String replaceSpecialCharacter(String url) {
        // mailto links are returned untouched before the null check; a null url fails the
        // startsWith guard and returns "" below.
        if(url != null && url.startsWith("mailto:")) {
            return url;
        }
        
        // 차별 문자를 바꾸어 준다
        StringBuffer enUrl = new StringBuffer();

        if(url == null) {
            return "";
        }
        
        try {
            String retUrl = "";

            // UNC 경로
            boolean bDoubleSlash = url.startsWith("\\\\") || url.startsWith("//");

            // UNC paths and drive-letter paths only have square brackets encoded, e.g.
            // "C:\a[1].avi" becomes "C:\a%5B1%5D.avi", keeping backslashes and spaces as they are.
            if (bDoubleSlash) {
                return url.replace("[", "%5B").replace("]", "%5D");
            }

            // 드라이브 문자가 있는 절대경로
            // D:\Folder\F.txt or D:/Folder/F.txt or C:\ or C:/
            boolean absPath = url.length() >= 2 && url.charAt(1) == ':';

            if (absPath) {
                return url.replace("[", "%5B").replace("]", "%5D");
            }

            // Root-relative and "./" or "../" relative paths are returned unchanged, with no
            // encoding at all.
            boolean rootRelativePath = (url.length() >= 1 && url.charAt(0) == '/');
            if (rootRelativePath) {
                return url;
            }

            boolean applicationRelativePath1 = url.startsWith(".\\") || url.startsWith("./");
            boolean applicationRelativePath2 = url.startsWith("..\\") || url.startsWith("../");

            if (applicationRelativePath1 || applicationRelativePath2) {
                // 상대 경로
                return url;
            }

            // Only paths not matched by the cases above reach the general encoder.
            retUrl = XFUtil.encodeUrl(url);

            // 인코딩 결과에 '\' (%5C) 가 있으면 원본을 그대로 쓴다.
            if (retUrl.contains("%5C")) {
                return url;
            }

            // '#' 이후의 책갈피를 원본 그대로 덧붙인다.
            int idx = url.lastIndexOf('#');
            // A '#' at index 0 is not treated as a bookmark; otherwise the text from the last '#'
            // on is appended unencoded to the encoded string.
            if (idx > 0) {
                String bookmark = url.substring(idx);
                retUrl += bookmark;
            }

            return retUrl;
        } catch (UnsupportedEncodingException e) {
            DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);

            DebugLog.debug(DebugCategory.SHOW,
                    "HyperLink MediaSupportUtil.replaceSpecialCharacter() : url 인코딩에 실패했음. workaround 수행됨 : url = "
                            + url);

            // Fallback encoder used only if the general encoder reports an unsupported encoding;
            // each character listed below is replaced by its percent code and all others,
            // including non-ASCII characters, are copied.
            char[] cArr = url.toCharArray();
            for (int i = 0; i < cArr.length; i++) {
                char c = cArr[i];

                // A '/'-leading url already returned above, so in practice the first character is
                // always copied verbatim; e.g. " a b" becomes " a%20b".
                if (i == 0 && c != '/') // 첫 문자는 '/' 가 아니면 그대로 둔다.
                {
                    enUrl.append(c);
                    continue;
                }

                if (c == ' ') {
                    enUrl.append("%20");
                } else if (c == '[') {
                    enUrl.append("%5B");
                } else if (c == ']') {
                    enUrl.append("%5D");
                } else if (c == '^') {
                    enUrl.append("%5E");
                } else if (c == '#') {
                    enUrl.append("%23");
                } else if (c == '%') {
                    enUrl.append("%25");
                } else if (c == '`') {
                    enUrl.append("%60");
                } else if (c == '?') {
                    enUrl.append("%3F");
                } else {
                    enUrl.append(c); // 한글의 경우 그대로 둔다.
                }
            }

            return enUrl.toString();
        }
    }

    /**
     * 특문을 바꾸어준다.
     * 
     * @param url 링크
     * @return 변환된 링크
     */
    public static String restoreSpecialCharacter(String url) {
        // Reverses the percent codes produced by replaceSpecialCharacter; a null url throws
        // NullPointerException here.
        String tmp = new String(url);

        // 차별 문자를 바꾸어 준다
        if (url.indexOf("%20") >= 0) {
            // replaceAll takes a regex, but none of these patterns contains a regex metacharacter,
            // so they match literally.
            tmp = tmp.replaceAll("%20", " ");
        }
        if (url.indexOf("%5B") >= 0) {
            tmp = tmp.replaceAll("%5B", "[");
        }
        if (url.indexOf("%5D") >= 0) {
            tmp = tmp.replaceAll("%5D", "]");
        }

        if (url.indexOf("%5E") >= 0) {
            tmp = tmp.replaceAll("%5E", "^");
        }
        if (url.indexOf("%23") >= 0) {
            tmp = tmp.replaceAll("%23", "#");
        }
        if (url.indexOf("%25") >= 0) {
            tmp = tmp.replaceAll("%25", "%");
        }
        if (url.indexOf("%60") >= 0) {
            tmp = tmp.replaceAll("%60", "`");
        }
        if (url.indexOf("%3F") >= 0) {
            tmp = tmp.replaceAll("%3F", "?");
        }

        return tmp;
    }
    
    /**
     * 클래스 리소스에 담긴 사운드 파일을 임시 디렉토리로 복사하고 경로를 리턴한다.
     * 복사된 파일은 종료 시 삭제된다.
     * 
     * @param cls 리소스를 읽을 클래스
     * @param fileName 사운드 파일 이름
     * @return 복사된 파일의 경로, 리소스가 없으면 null
     */
    public static String extractSoundFile(Class cls, String fileName) {

        String soundFileName = null;

        // The resource path is absolute, so the class only chooses the class loader; a missing
        // resource gives null and the method returns null.
        InputStream mediafile = cls.getResourceAsStream("/com/tf/showviewer/soundfiles/" + fileName);
        ArrayList<Integer> arraylist = new ArrayList<Integer>();
        if (mediafile != null) {
            int count = 0;
            try {
                // Reads one byte at a time into a list of Integers; on an IOException the bytes
                // read so far are kept and still written out below.
                while (true) {
                    int c = mediafile.read();

                    if (c == -1) {
                        mediafile.close();
                        mediafile = null;
                        break;
                    }
                    arraylist.add(c);
                    count++;
                }
            } catch (IOException e) {
                DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
            } finally {
                if (mediafile != null) {
                    try {
                        mediafile.close();
                        mediafile = null;
                    } catch (IOException e) {
                        DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
                    }
                }
            }
            // arraylist -> arr
            byte[] arr = new byte[count];
            FileOutputStream fileoutputstream = null;
            try {
                for (int i = 0; i < arraylist.size(); i++) {
                    arr[i] = (byte) arraylist.get(i).intValue();
                }
                // The output path is the temp directory string with fileName appended directly;
                // that path is returned once computed, even if the write below then fails.
                soundFileName = ClipboardUtil.getTempDirectory() + fileName;
                File tempfile = new File(soundFileName);
                fileoutputstream = new FileOutputStream(tempfile);
                fileoutputstream.write(arr);
                fileoutputstream.close();
                fileoutputstream = null;
                // Registered only after a successful write, so the copy is removed when the JVM
                // exits normally.
                tempfile.deleteOnExit();
            } catch (IOException e) {
                DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
            } finally {
                try {
                    if (fileoutputstream != null) {
                        fileoutputstream.close();
                        fileoutputstream = null;
                    }

                } catch (IOException e) {
                    DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
                }
            }
        }
        return soundFileName;
    }

    /**
     * 다시 열었을 때 미디어 링크를 살려주는 함수 
     * @param mediaShape 미디어 도형
     * @param document 쇼 문서
     */
    public static void restoreMediaLink(MediaShape mediaShape, ShowDocument document) {
        // Rebuilds the transient shape properties that saveMediaLink consumes: the stored
        // hyperlink goes under HYPERLINK_KEY, and for a SoundLink the embedded sound it points to
        // goes under SOUND_KEY.
        HyperlinkBase base = document.getHyperlink(mediaShape.getHyperlinkId());
        // 실제로 링크 설정을 해줌
        if(base != null) {
            mediaShape.setProperty(ExtendedShape.HYPERLINK_KEY, base);
            if(base instanceof SoundLink) {
                Integer soundId = ((SoundLink) base).getSoundId();

                // The sound id from the link indexes the document's sound map; if no sound is
                // stored there, SOUND_KEY is left unset.
                EmbeddedSound embedSound = (EmbeddedSound) document.getSounds().get(soundId);

                if (embedSound != null) {
                    mediaShape.setProperty(ExtendedShape.SOUND_KEY, embedSound);
                }
            }
        }
    }

    /**
     * 도형에 붙어있는 HYPERLINK_KEY, SOUND_KEY 속성으로 문서에 링크를 등록하고
     * 도형의 hyperlinkId 를 설정한 뒤 두 속성을 제거한다.
     * 
     * @param document 문서
     * @param mediaShape 미디어 도형
     */
    public static void saveMediaLink(ShowDocument document, MediaShape mediaShape) {
        // Converts the properties set by restoreMediaLink (or by editing) back into a document
        // hyperlink id, reusing existing entries where possible; both properties are removed at
        // the end in every case.
        Object obj = mediaShape.getProperty(ExtendedShape.HYPERLINK_KEY);

        URI url = null;
        if (obj != null) {
            // Embedded sounds are matched by equality with the document's sounds; linked video and
            // audio are matched by URI in the else branch.
            if (obj instanceof SoundLink) {

                Integer soundId = null;
                HyperlinkBase hyperbase = null;

                obj = mediaShape.getProperty(ExtendedShape.SOUND_KEY);
                if (obj != null) {
                    EmbeddedSound embedSound = (EmbeddedSound) obj;
                    // Sound 와의 연결이 이미 있었는지 검사한다.
                    IdMap sounds = document.getSounds();
                    // Finds the id of the first stored sound equal to the shape's sound; soundId
                    // stays null if none matches.
                    for (Integer key : (List<Integer>) sounds.keys()) {
                        EmbeddedSound aSound = (EmbeddedSound) sounds.get(key);
                        if (aSound.equals(embedSound)) {
                            soundId = key;
                            break;
                        }
                    }

                    if (soundId != null) {
                        // 같은 사운드를 가리키는 링크가 이미 있는지 찾는다.
                        IdMap hlinks = document.getHyperlinks();

                        Integer hyperKey = null;
                        // Reuses the first SoundLink already pointing at this sound, so several
                        // shapes playing one sound share a single hyperlink id.
                        for (Integer key : (List<Integer>) hlinks.keys()) {
                            hyperbase = (HyperlinkBase) hlinks.get(key);
                            if (hyperbase instanceof SoundLink) {
                                if (soundId.equals(((SoundLink) hyperbase).getSoundId())) {
                                    hyperKey = key;
                                    break;
                                }
                            }
                        }
                        if (hyperKey != null) {
                            mediaShape.setHyperlinkId(hyperKey);
                        } else {// 기존에 링크가 없었으므로 , 새로 넣어준다.
                            // The size passed to SoundLink is the sound data length, e.g. 2048
                            // bytes gives 2048; null data or an IOException leaves it at 1.
                            int fileSize = 1;
                            try {
                                int length;
                                byte[] readData = embedSound.readData();
                                if (readData != null) {
                                    length = readData.length;
                                } else {
                                    length = 1;
                                }
                                fileSize = length;
                            } catch (IOException e) {
                                DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
                            }
                            
                            hyperKey = document.addHyperlink(new SoundLink(soundId, fileSize));
                            mediaShape.setHyperlinkId(hyperKey);
                        }
                    } else {
                        // embedded sound 를 document 에 추가시키고
                        soundId = sounds.add(embedSound);

                        int fileSize = 1;
                        try {
                            int length;
                            byte[] readData = embedSound.readData();
                            if (readData != null) {
                                length = readData.length;
                            } else {
                                length = 1;
                            }
                            fileSize = length;
                        } catch (IOException e) {
                            DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
                        }

                        // soundlink 를 생성해서 넣어줌
                        Integer hyperkey = document.addHyperlink(new SoundLink(soundId, fileSize));
                        // mediashape 에 봉합
                        mediaShape.setHyperlinkId(hyperkey);

                        // 로더가 없으면 추가한다.
                        MediaManager modelProvider = document.getMediaManager();
                        // For embedded sounds the MediaManager's loader is keyed by the sound id,
                        // whereas linked video and audio below use the hyperlink id.
                        if(modelProvider.getLoader(soundId) == null) {
                            File file;
                            try {
                                // Any failure creating the loader from the sound's file path is
                                // ignored; the link and hyperlink id are already set.
                                file = new File(embedSound.getFilePath());
                                URI uri = file.toURI();
                                modelProvider.addMedia(soundId, mediaShape, uri);
                            } catch (Exception e) {
                                // 로더를 추가하지 못해도 계속 진행한다.
                            }
                        }
                    }
                }
                //obj가 SoundLink가 아닐 때만 URL을 얻는다.
            } else {
                // getMediaUri returns null for link types other than VideoLink and AudioLink; such
                // a shape keeps its hyperlink id unchanged.
                url = getMediaUri((HyperlinkBase) obj);
                if (url != null) {
                    // 같은 URI 의 링크가 이미 있는지 찾는다.
                    IdMap hlinks = document.getHyperlinks();

                    Integer hyperKey = null;
                    // Reuses the first existing video or audio link with an equal URI, so shapes
                    // linking the same file share one hyperlink id.
                    for (Integer key : (List<Integer>) hlinks.keys()) {
                        HyperlinkBase hyper = (HyperlinkBase) hlinks.get(key);
                        URI tmpUrl = getMediaUri(hyper);
                        if (tmpUrl != null) {
                            if (tmpUrl.equals(url)) {
                                hyperKey = key;
                                break;
                            }
                        }
                    }
                    if (hyperKey != null) {
                        mediaShape.setHyperlinkId(hyperKey);
                    } else {// 기존에 링크가 없었으므로 , 새로 넣어준다.
                        HyperlinkBase hyperbase = null;
                        // A new link's type follows the shape kind, not the type of the link found
                        // in the property.
                        if (mediaShape.isVideo()) {
                            hyperbase = new VideoLink(url);
                        } else {
                            hyperbase = new AudioLink(url);
                        }
                        hyperKey = document.addHyperlink(hyperbase);
                        mediaShape.setHyperlinkId(hyperKey);

                        // 로더가 없으면 추가한다.
                        MediaManager modelProvider = document.getMediaManager();
                        // A loader is registered under the new hyperlink id only if none exists,
                        // so an existing loader is not replaced.
                        if(modelProvider.getLoader(hyperKey) == null) {
                            modelProvider.addMedia(hyperKey, mediaShape, url);
                        }
                    }
                }
            }
        }
        // Both properties are removed even when no link was saved, e.g. a SoundLink with no
        // SOUND_KEY, so the shape never carries stale link objects afterwards.
        mediaShape.removeProperty(ExtendedShape.HYPERLINK_KEY);
        mediaShape.removeProperty(ExtendedShape.SOUND_KEY);
    }

    /**
     * HyperlinkBase 에서 media 의 uri를 가져 온다.
     * @param base HyperlinkBase
     * @return URI
     */     
    private static URI getMediaUri(HyperlinkBase base) {
        // Only VideoLink and AudioLink carry a media URI; a SoundLink refers to an embedded sound
        // by id, so it and any other link type give null.
        URI url = null;
        if(base instanceof VideoLink) {
            url = ((VideoLink)base).getUri();
        } else if(base instanceof AudioLink) {
            url = ((AudioLink)base).getUri();
        } else if(base instanceof SoundLink) {
            //file id는 여기에선 의미가 없다...
        }
        return url;
    }
}
