/*
 * Fetches a web page with Jsoup on a background thread and extracts Open Graph style preview data
 * (title, description and image URL) into an OgpData, which is handed to an OgpListener. Every
 * callback except the offline error is posted through a Handler created in the constructor, so
 * results arrive on the thread that built the Ogp. Failures become negative error codes, and
 * non-200 responses that Jsoup returns go to onHttpError with their status. Each extractor falls
 * back through alternative tags and ends with an empty string rather than null.
 */
package jp.co.lanvonor.fincapp.domain.model.ogp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.UnsupportedMimeTypeException;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Ogp {
    /**
     * Reports connected only when an active network exists and is connected. getActiveNetworkInfo
     * needs the network-state permission.
     */
    private static boolean isConnectedNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    private Context context = null;
    private Handler handler = null;
    private String ua = "Mozilla/5.0 (Linux; Android 4.4.2; SOT21 Build/17.1.1.C.1.45) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/34.0.1847.114 Safari/537.36";

    public Ogp(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity given to the
        // constructor is not retained.
        this.context = context.getApplicationContext();
        // new Handler() binds to the calling thread's Looper. The constructor must therefore run
        // on a thread that has one, such as the main thread, or it throws.
        this.handler = new Handler();
    }

    public void getOgp(final String url, final OgpListener listener) {

        // Offline is reported synchronously with code -1, on the caller's thread, before any
        // thread is started.
        if (!isConnectedNetwork(context)) {
            listener.onError(-1);
            return;
        }

        // Each call starts its own thread, and there is no way to cancel it, so the listener runs
        // whenever the fetch ends.
        new Thread(new Runnable() {

            public void run() {
                Connection.Response res = null;
                try {
                    // By default Jsoup throws HttpStatusException for 4xx and 5xx responses, so
                    // those reach the -5 handler. The status check below sees only the other
                    // non-200 codes, such as 204.
                    res = Jsoup.connect(url)
                            .userAgent(ua)
                            .timeout(5000)
                            .execute();
                    final int statusCode = res.statusCode();
                    if (statusCode != HttpURLConnection.HTTP_OK) {
                        handler.post(new Runnable() {
                            public void run() {
                                listener.onHttpError(statusCode);
                            }
                        });
                        return;
                    }

                    Document document = res.parse();

                    final OgpData ogpData = new OgpData();
                    ogpData.setUrl(url);
                    ogpData.setTitle(getTitle(document));
                    ogpData.setDescription(getDescription(document));
                    // The page URL is the base for resolving relative image paths.
                    ogpData.setImage(getImage(document, url));

                    handler.post(new Runnable() {
                        public void run() {
                            listener.onSuccess(ogpData);
                        }
                    });

                } catch (UnsupportedMimeTypeException e) {
                    e.printStackTrace();
                    // -2: Jsoup refused the content type, for example when the URL points at an
                    // image.
                    postError(-2, listener);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    // -3: the host name could not be resolved.
                    postError(-3, listener);
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                    // -4: connecting or reading took longer than 5000 ms.
                    postError(-4, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                    // -5: any other failure, including parse errors, HTTP error statuses and
                    // runtime exceptions thrown while extracting.
                    postError(-5, listener);
                }
            }
        }).start();
    }

    private String getTitle(Document document) {
        String select = "og:title";

        // Elements.hasAttr is true if any matched element has content, and attr returns the value
        // from the first match that has it.
        Elements elements = document.getElementsByAttributeValue("property", select);
        if (elements.hasAttr("content")) {
            return elements.attr("content");

        } else {
            // Falls back to the text of the page's title element.
            String title = document.title();
            if (title == null) {
                title = "";
            }
            return title;
        }
    }

    private String getDescription(Document document) {
        String select = "og:description";

        Elements elements = document.getElementsByAttributeValue("property", select);
        if (elements.hasAttr("content")) {
            return elements.attr("content");

        } else {
            // The fallback also searches the property attribute, so it matches only elements
            // carrying property="description".
            select = "description";
            elements = document.getElementsByAttributeValue("property", select);
            if (elements.hasAttr("content")) {
                return elements.attr("content");
            }
        }
        return "";
    }

    private String getImage(Document document, String url) {
        String select = "og:image";
        Elements elements = document.getElementsByAttributeValue("property", select);
        if (elements.hasAttr("content")) {
            // Only the first og:image with content is tried. If it fails to resolve, the search
            // moves on to the itemprop candidates.
            String path = getFullPath(elements.attr("content"), url);
            if (path != null) {
                return path;
            }
        }

        select = "image";
        elements = document.getElementsByAttributeValue("itemprop", select);
        for (Element element : elements) {
            if (!element.hasAttr("content")) {
                continue;
            }
            String path = getFullPath(element.attr("content"), url);
            if (path == null) {
                continue;
            }
            return path;
        }

        String tag = "img";
        elements = document.getElementsByTag(tag);
        for (Element element : elements) {
            if (!element.hasAttr("src")) {
                continue;
            }
            String path = getFullPath(element.attr("src"), url);
            if (path == null) {
                continue;
            }
            return path;
        }

        return "";
    }

    /**
     * Absolute http or https paths pass through unchanged. Others resolve against baseUrl, e.g.
     * "img/a.png" on a page at ".../p/q.html" gives ".../p/img/a.png". Returns null when baseUrl
     * or path fails to parse.
     */
    private String getFullPath(String path, String baseUrl) {
        if (path.indexOf("http://") == 0 || path.indexOf("https://") == 0) {
            return path;
        }

        try {
            URI base = new URI(baseUrl);
            URI resolved = base.resolve(path);
            return resolved.toString();
        } catch (URISyntaxException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Posting keeps errors on the same thread as the success and HTTP-error callbacks.
     */
    private void postError(final int errorCode, final OgpListener listener) {
        handler.post(new Runnable() {
            public void run() {
                listener.onError(errorCode);
            }
        });
    }

    /**
     * Callbacks run on the thread that constructed the Ogp, except onError(-1), which runs
     * synchronously inside getOgp.
     */
    public interface OgpListener {
        public void onSuccess(OgpData ogpData);

        public void onError(int errorCode);

        public void onHttpError(int httpStatus);
    }
}
