/*
 * Runs one HTTP transfer on its own background thread and reports progress and outcome to an
 * OnHttpTransListener. A caller picks a request with startDownload or startUpload, which stores
 * the parameters in fields and starts the thread. run then holds a wake lock, builds a client and
 * request, and loops over execute, manual redirect handling, status and length checks, and
 * streaming the body to the listener. Retries, redirects and cancel() all re-enter or leave that
 * loop. A finally block always releases resources and reports exactly one of onCancel, onFinish or
 * onError.
 */
package com.iflytek.voiceads.update.http;

import android.content.Context;
import android.os.PowerManager;
import android.os.Process;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Each instance is a Thread, so it can carry only one run; a second start call after run has ended
 * throws IllegalThreadStateException.
 */
final class HttpTransfer extends Thread {
    private static final int DELAY_BEFORE_RETRY = 1000;
    private static final int DOWNLOAD_REQUEST = 1;
    private static final int DOWNLOAD_SINGLE = 801812;
    private static final int NETWORK_DOWNLOAD_ERROR = 801702;
    private static final int NETWORK_DOWNLOAD_SIZE_ERROR = 801703;
    private static final int NETWORK_HTTP_CLIENT_ERROR = 801701;
    private static final int NETWORK_INTERNAL_CANCELD = 801705;
    private static final int NETWORK_STATUS_COMPLETE = 0;
    private static final int UPLOAD_REQUEST = 2;
    private int bufferSize = 0;
    /**
     * Written by cancel() on the caller's thread and polled by run after every blocking step;
     * volatile makes the write visible to the worker without locking.
     */
    private volatile boolean cancelled;
    private Context context = null;
    private Credentials credentials;
    private String etag;
    private HttpClient httpClient;
    private OnHttpTransListener listener = null;
    private int maxRetries = 0;
    /**
     * Body sent by an UPLOAD_REQUEST; createRequest wraps it in a ByteArrayEntity.
     */
    private byte[] postBody;
    private HttpHost proxyHost;
    /**
     * Byte offset to resume a download from; when positive, the request asks for a range and the
     * response must be 206 instead of 200.
     */
    private long rangeStart;
    /**
     * Counts redirects followed within one run; run gives up once it passes 20.
     */
    private int redirectCount;
    /**
     * Selects the request built by createRequest: 1 gives GET, 2 gives a POST of postBody, and any
     * other value gives a POST of uploadFile.
     */
    private int requestType;
    private HttpRequestBase request;
    /**
     * Failed attempts so far; shouldRetry compares it with maxRetries.
     */
    private int retryCount;
    private int retryDelay = DELAY_BEFORE_RETRY;
    private String url;
    private File uploadFile;

    /**
     * Context may be null, in which case run skips the wake lock; a null listener is rejected here
     * because run calls it unconditionally.
     */
    public HttpTransfer(Context context, OnHttpTransListener listener) {
        this.context = context;
        this.listener = listener;
        if (this.listener == null) {
            throw new NullPointerException("the OnHttpTransListener object can not be null");
        }
    }

    // Lower-cases the MIME type and strips parameters after ';'
    private String normalizeContentType(String type) {
        // A null type throws NullPointerException at trim, and the catch returns this null, so
        // missing input gives null rather than failing.
        String mime = null;
        try {
            type = type.trim().toLowerCase(Locale.ENGLISH);
            // For example "Text/HTML; charset=UTF-8" becomes "text/html; charset=utf-8" and is cut
            // to "text/html".
            int semicolonIndex = type.indexOf(59);
            if (semicolonIndex != -1) {
                return type.substring(0, semicolonIndex);
            }
            return type;
        } catch (NullPointerException e) {
            return mime;
        }
    }

    /**
     * Only starts the thread when it is not running, so a second start call during a transfer does
     * not throw.
     */
    private void ensureStarted() {
        if (!isAlive()) {
            start();
        }
    }

    /**
     * Automatic redirects are turned off so that run can count them, resolve Location itself and
     * rebuild the request. Connect and read each time out after 20000 ms. Proxy and credentials
     * are applied only when those fields are set. The method always returns 0, so the caller's
     * error branch is not reached.
     */
    private int initHttpClient() {
        BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        HttpConnectionParams.setConnectionTimeout(params, 20000);
        HttpConnectionParams.setSoTimeout(params, 20000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        HttpClientParams.setRedirecting(params, false);
        HttpProtocolParams.setUserAgent(params, "Android/SpeechService");
        SchemeRegistry supportedSchemes = new SchemeRegistry();
        supportedSchemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        supportedSchemes.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        HttpClient httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, supportedSchemes), params);
        if (this.proxyHost != null) {
            httpClient.getParams().setParameter("http.route.default-proxy", this.proxyHost);
        }
        if (this.credentials != null) {
            ((DefaultHttpClient) httpClient).getCredentialsProvider().setCredentials(AuthScope.ANY, this.credentials);
        }
        this.httpClient = httpClient;
        return NETWORK_STATUS_COMPLETE;
    }

    /**
     * Builds a fresh request from the current fields; run calls it again after each redirect
     * because the old request has been aborted. A missing upload file is the only failure caught,
     * and it is reported as DOWNLOAD_SINGLE.
     */
    private int createRequest() {
        int errorCode = 0;
        try {
            if (this.requestType == DOWNLOAD_REQUEST) {
                HttpGet httpget = new HttpGet(this.url);
                // For a resume from byte 1000 this sends "Range: bytes=1000-". If-Match with the
                // saved ETag is only added on a resume, so the server can refuse a range from a
                // changed file.
                if (this.rangeStart > 0) {
                    if (this.etag != null) {
                        httpget.addHeader("If-Match", this.etag);
                    }
                    httpget.addHeader("Range", "bytes=" + this.rangeStart + "-");
                }
                this.request = httpget;
            } else {
                HttpPost httpPost = new HttpPost(this.url);
                HttpEntity ie;
                if (this.requestType == UPLOAD_REQUEST) {
                    ie = new ByteArrayEntity(this.postBody);
                } else {
                    // The file is streamed with its current length as a fixed Content-Length,
                    // since chunking is disabled.
                    InputStreamEntity fileEntity = new InputStreamEntity(new FileInputStream(this.uploadFile), this.uploadFile.length());
                    fileEntity.setContentType("application/x-gzip");
                    fileEntity.setChunked(false);
                    ie = fileEntity;
                }
                httpPost.setEntity(ie);
                this.request = httpPost;
            }
            errorCode = NETWORK_STATUS_COMPLETE;
        } catch (FileNotFoundException e) {
            errorCode = DOWNLOAD_SINGLE;
        }
        return errorCode;
    }

    /**
     * Counts the failure first, then allows another attempt only while the count is still below
     * maxRetries. For example, with maxRetries 3 the first and second failures sleep retryDelay ms
     * (1000) and return true, and the third returns false. An interrupt during the sleep is
     * printed and the retry still goes ahead.
     */
    private boolean shouldRetry() {
        this.retryCount += DOWNLOAD_REQUEST;
        if (this.retryCount >= this.maxRetries) {
            return false;
        }
        try {
            sleep((long) this.retryDelay);
        } catch (InterruptedException e1) {
            ThrowableExtension.printStackTrace(e1);
        }
        return true;
    }

    /**
     * Only sets the flag; the worker notices it at its next check, after any blocking execute or
     * read returns, and then reports onCancel.
     */
    public void cancel() {
        this.cancelled = true;
    }

    /**
     * Resets the retry and redirect counters so a fresh attempt gets the full budget; etag is only
     * sent when rangeStart is positive.
     */
    public void startDownload(String url, long rangeStart, String etag, int bufferSize) {
        this.requestType = DOWNLOAD_REQUEST;
        this.url = url;
        this.bufferSize = bufferSize;
        this.rangeStart = rangeStart;
        this.retryCount = 0;
        this.redirectCount = 0;
        this.etag = etag;
        ensureStarted();
    }

    /**
     * rangeStart and etag are not touched here, so run uses whatever values are already stored.
     */
    public void startUpload(String url, byte[] postBody, int bufferSize) {
        this.requestType = UPLOAD_REQUEST;
        this.url = url;
        this.bufferSize = bufferSize;
        this.postBody = postBody;
        this.retryCount = 0;
        this.redirectCount = 0;
        ensureStarted();
    }

    @Override
    public void run() {
        Process.setThreadPriority(10);
        // Starts as -1 so that any path that leaves without recording success reports onError
        // rather than onFinish.
        int networkStatus = -1;
        String errorMsg = null;
        PowerManager.WakeLock wl = null;
        try {
            // One buffer is reused for every read and retry, and each onData call receives it with
            // the number of valid bytes.
            byte[] buffer = new byte[this.bufferSize];
            // Counts from the resume offset; kept across retries
            long downloadedBytes = this.rangeStart;
            if (this.context != null) {
                // A partial wake lock keeps the CPU running while the screen is off, for the whole
                // transfer; the outer finally releases it.
                wl = ((PowerManager) this.context.getSystemService("power")).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Android/SpeechService_HTTP");
                wl.acquire();
            }
            int statusCode = initHttpClient();
            if (statusCode != 0) {
                networkStatus = statusCode;
                errorMsg = "create http client instance error";
                return;
            }
            statusCode = createRequest();
            if (statusCode != 0) {
                networkStatus = statusCode;
                errorMsg = "create http request instance error";
                return;
            }
            // The label lets the inner read loop leave the whole transfer on cancel or listener
            // refusal instead of only ending the read.
            transfer:
            while (!this.cancelled) {
                HttpResponse response;
                try {
                    response = this.httpClient.execute(this.request);
                } catch (IllegalArgumentException e7) {
                    networkStatus = NETWORK_HTTP_CLIENT_ERROR;
                    errorMsg = e7.getMessage();
                    // Each failed attempt is aborted before any retry so that its connection is
                    // released back to the manager.
                    this.request.abort();
                    if (shouldRetry()) {
                        continue;
                    }
                    break;
                } catch (IOException e8) {
                    networkStatus = NETWORK_DOWNLOAD_ERROR;
                    errorMsg = e8.getMessage();
                    this.request.abort();
                    if (shouldRetry()) {
                        continue;
                    }
                    break;
                }
                if (this.cancelled) {
                    this.request.abort();
                    break;
                }
                // On every pass this chooses which status counts as success, because the same
                // request, with its Range header, is reused across retries and redirects.
                boolean rangeRequest = this.rangeStart > 0;
                int responseCode = response.getStatusLine().getStatusCode();
                if (responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 307) {
                    this.redirectCount++;
                    if (this.redirectCount > 20) {
                        this.request.abort();
                        networkStatus = NETWORK_INTERNAL_CANCELD;
                        errorMsg = "redirection exceeds max of 20";
                        break;
                    }
                    Header location = response.getFirstHeader("Location");
                    if (location == null) {
                        this.request.abort();
                        networkStatus = NETWORK_DOWNLOAD_SIZE_ERROR;
                        errorMsg = "redirection location is null";
                        break;
                    }
                    try {
                        this.url = new URI(this.url).resolve(new URI(location.getValue())).toString();
                    } catch (URISyntaxException e) {
                        networkStatus = NETWORK_DOWNLOAD_SIZE_ERROR;
                        errorMsg = e.getMessage();
                        this.request.abort();
                        break;
                    }
                    this.request.abort();
                    int requestStatus = createRequest();
                    if (requestStatus != 0) {
                        networkStatus = requestStatus;
                        errorMsg = "create http request instance error";
                        break;
                    }
                    // Clears any message left by an earlier failed attempt, because the redirected
                    // request starts clean.
                    errorMsg = null;
                    continue;
                }
                if ((!rangeRequest && responseCode != 200) || (rangeRequest && responseCode != 206)) {
                    errorMsg = "http status error, please look in relevent RFCs";
                    this.request.abort();
                    // On a bad status the HTTP code itself, for example 404, becomes the status
                    // reported to onError if no retry follows.
                    networkStatus = responseCode;
                    if (shouldRetry()) {
                        continue;
                    }
                    break;
                }
                Header ckHeader = response.getFirstHeader("Content-Disposition");
                String contentDisposition = null;
                if (ckHeader != null) {
                    contentDisposition = ckHeader.getValue();
                }
                Header blHeader = response.getFirstHeader("Content-Location");
                String contentLocation = null;
                if (blHeader != null) {
                    contentLocation = blHeader.getValue();
                }
                Header ctHeader = response.getFirstHeader("Content-Type");
                String contentType = null;
                if (ctHeader != null) {
                    contentType = normalizeContentType(ctHeader.getValue());
                }
                Header clHeader = response.getFirstHeader("Content-Length");
                String contentLengthValue = null;
                if (clHeader != null) {
                    contentLengthValue = clHeader.getValue();
                }
                Header etagHeader = response.getFirstHeader("ETag");
                String etag = null;
                if (etagHeader != null) {
                    etag = etagHeader.getValue();
                }
                long contentLength = 0;
                if (contentLengthValue != null) {
                    contentLength = Long.parseLong(contentLengthValue);
                }
                // Turns the response length into the total file size; resuming at 1000 with
                // Content-Length 500 gives 1500. Without a header and without a resume it stays 0
                // and fails below.
                if (downloadedBytes > 0) {
                    contentLength += downloadedBytes;
                }
                if (contentLength <= 0) {
                    networkStatus = NETWORK_DOWNLOAD_SIZE_ERROR;
                    errorMsg = "http content length is not positive";
                    this.request.abort();
                    break;
                }
                if (this.cancelled) {
                    this.request.abort();
                    break;
                }
                // onStart is called on each response that passes the checks, so a retry after a
                // read failure calls it again. A nonzero return stops the transfer, and the
                // listener supplies the error text.
                int startStatus = this.listener.onStart(contentLength, contentType, this.url, etag, contentDisposition, contentLocation);
                if (this.cancelled) {
                    this.request.abort();
                    break;
                }
                if (startStatus != 0) {
                    networkStatus = startStatus;
                    errorMsg = this.listener.getLastError();
                    this.request.abort();
                    break;
                }
                InputStream inputStream = null;
                // The body is about to be streamed, so messages from earlier attempts are dropped.
                errorMsg = null;
                try {
                    inputStream = response.getEntity().getContent();
                    if (this.cancelled) {
                        this.request.abort();
                        break;
                    }
                    while (true) {
                        // Reads up to bufferSize bytes and blocks until data, end of stream or a
                        // socket timeout; the cancel check right after it covers a cancel that
                        // came during the wait.
                        int readCount = inputStream.read(buffer);
                        if (this.cancelled) {
                            this.request.abort();
                            break transfer;
                        }
                        if (readCount == -1) {
                            break;
                        }
                        int dataStatus = this.listener.onData(buffer, readCount);
                        if (dataStatus != 0) {
                            // When the listener refused because of a cancel, no error text is
                            // kept, since the outcome is reported through onCancel.
                            if (this.cancelled) {
                                errorMsg = null;
                            } else {
                                networkStatus = dataStatus;
                                errorMsg = this.listener.getLastError();
                            }
                            this.request.abort();
                            break transfer;
                        }
                        downloadedBytes += (long) readCount;
                        if (this.cancelled) {
                            this.request.abort();
                            break transfer;
                        }
                    }
                    // Success needs the byte count to match exactly; with a total of 1500 and a
                    // stream that ends after 1400 bytes, the result is
                    // NETWORK_DOWNLOAD_SIZE_ERROR.
                    if (downloadedBytes != contentLength) {
                        errorMsg = "http content length and downloaded length is not valid";
                        networkStatus = NETWORK_DOWNLOAD_SIZE_ERROR;
                        this.request.abort();
                    } else {
                        networkStatus = NETWORK_STATUS_COMPLETE;
                    }
                    // Leaves the transfer loop, because a fully read body ends the run whether the
                    // length matched or not.
                    break;
                } catch (IOException e5) {
                    networkStatus = NETWORK_DOWNLOAD_ERROR;
                    errorMsg = e5.getMessage();
                    this.request.abort();
                    if (shouldRetry()) {
                        continue;
                    }
                    break;
                } finally {
                    // The stream is closed on every exit from the attempt, including breaks and
                    // retries, and errors while closing are ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e6) {
                        }
                    }
                }
            }
        } finally {
            if (wl != null) {
                wl.release();
            }
            // Shutting down the connection manager closes its pooled sockets; clearing the field
            // lets this check skip a client that was never created.
            if (this.httpClient != null) {
                this.httpClient.getConnectionManager().shutdown();
                this.httpClient = null;
            }
            try {
                // Cancellation takes priority over any recorded status, so a cancelled transfer
                // never reports onFinish or onError. Exceptions thrown by the listener are printed
                // so they cannot escape the thread after cleanup.
                if (this.cancelled) {
                    this.listener.onCancel();
                } else if (networkStatus == 0) {
                    this.listener.onFinish();
                } else {
                    this.listener.onError(networkStatus, errorMsg);
                }
            } catch (Exception e9) {
                ThrowableExtension.printStackTrace(e9);
            }
        }
    }
}
