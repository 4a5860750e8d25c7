/*
 * Wraps HttpURLConnection for the app's plain and TLS requests: a static POST that sends no body,
 * GET and POST variants that throw BaseException with code 50000 on failure, and a TLS POST that
 * splits a URL into address and body. Each response is read whole with Utils.inputStreamToString.
 * The instance methods read from the error stream when the status is not 200. TLS requests use a
 * trust manager and a hostname verifier that both forward to the platform defaults. init must run
 * before getInstance returns anything but null.
 */
package com.videogo.util;

import android.app.Application;
import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.videogo.exception.BaseException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.util.EncodingUtils;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
	/**
	 * log tag
	 */
	private static final String TAG = "HttpUtils";

	/**
	 * connect and read timeout in milliseconds
	 */
	private static int timeout = 20*1000;
	
	/** SSL protocol */
	private static final String SSL_PROTOCOL = "TLS";
	
	private static  final  String certificateType = "X509";
	
	private static final String caAlias = "ca";
	
	/**
	 * Created by the first init call and null until then; later init calls keep the first
	 * instance.
	 */
	private static HttpUtils instance;
	
	public static void init(Application application){
		if(instance == null){
			instance = new HttpUtils(application);
		}
	}
	
	public static HttpUtils getInstance(){
		return instance;
	}
	
	/**
	 * Forwards each check to the platform default hostname verifier, so it returns true only when
	 * that verifier accepts the host.
	 */
	public static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
		public boolean verify(String hostname, SSLSession session) {
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
		}
	};

	private Context mContext = null;

	private HttpUtils(Application application) {
		mContext = application.getApplicationContext();
	}

	/***
	 * Send a POST request
	 *
	 * @param url
	 *            request address
	 * @return the response body, or null on failure
	 */
	public static String sendPostRequest(String url) {
		String respStr = null;
		// instantiate the URL object
		URL targetURL;
		targetURL = null;
		InputStream ins;
		HttpURLConnection urlConnection = null;
		// Any failure returns null, including runtime exceptions caught by the final Exception
		// clause; finally disconnects in every case.
		try {
			targetURL = new URL(url);
			// get the connection object through the URL object
			urlConnection = (HttpURLConnection) targetURL.openConnection();
			
			// Both the connect and read phases wait up to timeout, 20000 ms, before an exception
			// ends the request with null.
			urlConnection.setConnectTimeout(timeout);
			urlConnection.setReadTimeout(timeout);
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			// set the request method
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Content-type","text/xml; charset=utf-8");
			// getInputStream sends the request and throws IOException for a status of 400 or
			// above, so error responses also yield null here.
			ins = new BufferedInputStream(urlConnection.getInputStream());
			respStr = Utils.inputStreamToString(ins);// read the returnMsg
		} catch (MalformedURLException e) {
			ThrowableExtension.printStackTrace(e);
			return null;
		} catch (ProtocolException e) {
			ThrowableExtension.printStackTrace(e);
			return null;
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
			return null;
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			return null;
		} finally{
			if(urlConnection != null){
				urlConnection.disconnect();
			}
		}
		return respStr;
	}
	

	/**
	 * Sends a GET request to url1 if it is an https address, otherwise to url2
	 * @param url1
	 * @param url2
	 * @return
	 * @throws BaseException
	 */
	public String getSslRequest(String url1, String url2) throws BaseException {
		URL url = null;
		boolean isHttps = false;
		try{
			url = new URL(url1);
			String protocol = url.getProtocol();
			if(protocol.toLowerCase().equals("https")){
				isHttps = true;
			}
		}catch(MalformedURLException e){
			ThrowableExtension.printStackTrace(e);
		}
		if(isHttps){
			return getRequest(url1,true);
		}else{
			return getRequest(url2,false);
		}
	}	
	
	/**
	 * Used by getRequest and httpsSend; it accepts a host only when the platform default verifier
	 * does.
	 */
	HostnameVerifier hostnameVerifier = new HostnameVerifier() {
		public boolean verify(String hostname, SSLSession session) {
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
		}
	};
	


	/***
	 * Send a GET request
	 *
	 * @param url
	 *            request address
	 * @return the response body
	 */
	public String getRequest(String url,boolean isUseSSL) throws BaseException {
		// A null or empty url fails before any connection with code 50000, the same code used for
		// network failures; only the message differs.
		if (null != url && !url.isEmpty()) {
		}
		else{
			throw new BaseException("server addr is null",50000);
		}
		
		boolean success = false;
		String respStr = null;
		// instantiate the URL object
		URL targetURL;
		targetURL = null;
		InputStream ins = null;
		HttpURLConnection urlConnection = null;
		try {
			targetURL = new URL(url);
			// get the connection object through the URL object
			urlConnection = (HttpURLConnection) targetURL.openConnection();
			// The cast holds only for https URLs, which getSslRequest guarantees when it passes
			// true. allowAllSSL replaces the process-wide default socket factory, which
			// HttpsURLConnection gives to instances created afterwards.
			if(isUseSSL){
				((HttpsURLConnection)urlConnection).setHostnameVerifier(hostnameVerifier);
				FakeX509TrustManager.allowAllSSL();
			}
			urlConnection.setConnectTimeout(timeout);
			urlConnection.setReadTimeout(timeout);
			urlConnection.setDoInput(true);
			// set the request method
			urlConnection.setRequestMethod("GET");
			urlConnection.setRequestProperty("Content-type","text/xml; charset=utf-8");
			// getResponseCode sends the request. A non-200 body is read from the error stream, so
			// the server's message is returned as an ordinary result.
			int responseCode = urlConnection.getResponseCode();			
			// the request was sent successfully
			if (responseCode == HttpURLConnection.HTTP_OK) {				
				ins = new BufferedInputStream(urlConnection.getInputStream());			
				
			} else {
				ins = new BufferedInputStream(urlConnection.getErrorStream());
			}
			respStr = Utils.inputStreamToString(ins);// read the returnMsg
			if (null != ins) {
				ins.close();
			}			
			// success is set only after the body is fully read. A caught I/O failure leaves it
			// false and becomes the BaseException below, while unchecked exceptions propagate
			// unchanged.
			success = true;
			
		} catch (MalformedURLException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (ProtocolException e) {
			ThrowableExtension.printStackTrace(e);				
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);				
		}finally{
			// ins may already be closed in the try; closing a BufferedInputStream again has no
			// effect.
			if (null != ins) {
				try {
					ins.close();
				} catch (IOException e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
			if(null != urlConnection){
				urlConnection.disconnect();
			}
		}
		
		if(success){
			return respStr;			
		}else{
			throw new BaseException("network exception",50000);
		}
			
	}

	/**
	 * 发送Post请求
	 * 
	 * @param url
	 *            请求的url
	 * @param params
	 *            请求的数据
	 * @return 服务器返回的响应体字符串
	 * @throws BaseException
	 */
	public String postRequest(String url, String params) throws BaseException {

		if (null != url && !url.isEmpty()) {
		}
		else{
			throw new BaseException("server addr is null",50000);
		}
	
		// A null or empty params value also throws code 50000 before any connection is opened.
		if (null == params || params.isEmpty()) {
			throw new BaseException("server addr is null",50000);
		}

		String str = "";
		InputStream ins = null;
		DataOutputStream dos = null;
		HttpURLConnection urlConnection = null;
		boolean success = false;

		try {
			URL targetURL = new URL(url);

			urlConnection = (HttpURLConnection) targetURL.openConnection();

			urlConnection.setConnectTimeout(timeout);
			urlConnection.setReadTimeout(timeout);
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			// set the request method
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Content-type","text/xml; charset=utf-8");
	
			// Opening the output stream connects. The body is written in the platform default
			// charset and closed before the status is read. dos is set to null so that finally
			// does not close it again.
			dos = new DataOutputStream(urlConnection.getOutputStream());
			dos.write(params.getBytes(), 0, params.getBytes().length);
			dos.flush();
			dos.close();
			dos = null;
			
			/* starts to receive server response*/
			int responseCode = urlConnection.getResponseCode();
			
			// As in getRequest, a 200 status reads the input stream and any other code reads the
			// error stream; both bodies are returned as the result.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				ins = new BufferedInputStream(urlConnection.getInputStream());
			} else {
				ins = new BufferedInputStream(urlConnection.getErrorStream());
			}
			str = Utils.inputStreamToString(ins);
			ins.close();

			success = true;

		} catch (MalformedURLException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (ProtocolException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			if (null != dos) {
				try {
					dos.close();
				} catch (IOException ex) {
					ThrowableExtension.printStackTrace(ex);
				}
				dos = null;
			}
			if (null != ins) {
				try {
					ins.close();
				} catch (IOException ex) {
					ThrowableExtension.printStackTrace(ex);
				}
				ins = null;
			}

			if(null != urlConnection){
				urlConnection.disconnect();
			}
		}
		// After validation, every caught failure surfaces as BaseException("network exception",
		// 50000), never as null or empty text.
		if (success) {
			return str;
		} else {
			throw new BaseException("network exception",50000);
		}
	}

	/**
	 * Create https connection, send the query part as POST body and read back the result
	 *
	 * @param urlpath
	 * @return the response body, "" on failure, or null if urlpath has no query part
	 */
	public String httpsSend(String urlpath) {
		// Starts empty, so a failure caught below returns "", while a URL with no query part
		// returns null.
		String result = "";
		String[] pathArr = urlpath.split("\\?");
		if (pathArr.length > 1) {
			// create SSLContext
			SSLContext sslContext = null;
			BufferedOutputStream out = null;
			BufferedInputStream in = null;
			try {
				// A fresh TLS context is built on each call and applies only to this connection,
				// unlike the process-wide factory that allowAllSSL installs.
				sslContext = SSLContext.getInstance(SSL_PROTOCOL);
				sslContext
                        .init(null,
                                new TrustManager[] { new FakeX509TrustManager() },
                                new SecureRandom());

				// Create a connection
				URL url = new URL(pathArr[0]);
				// An http address fails this cast; the Exception clause catches the
				// ClassCastException and "" is returned.
				HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();

				urlConnection.setConnectTimeout(timeout);
				urlConnection.setReadTimeout(timeout);

				
				// set up factory
				urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
				urlConnection.setHostnameVerifier(hostnameVerifier);
				
				urlConnection.setDoInput(true);
				urlConnection.setDoOutput(true);
				// set the request method
				urlConnection.setRequestMethod("POST");
				
				
				// The query part is sent as the POST body. getOutputStream already opens the
				// connection, so the later connect call has no further effect.
				out = new BufferedOutputStream(urlConnection.getOutputStream());
				out.write(pathArr[1].getBytes());
				out.flush();

				urlConnection.connect();

				int responseCode = urlConnection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					in = new BufferedInputStream(urlConnection.getInputStream());
				} else {
					in = new BufferedInputStream(urlConnection.getErrorStream());
				}
				result = Utils.inputStreamToString(in);

			} catch (MalformedURLException ex) {
				ThrowableExtension.printStackTrace(ex);
			} catch (ProtocolException ex) {
				ThrowableExtension.printStackTrace(ex);
			} catch (IOException ex) {
				ThrowableExtension.printStackTrace(ex);
			} catch (NoSuchAlgorithmException e) {
				ThrowableExtension.printStackTrace(e);
			} catch (KeyManagementException e) {
				ThrowableExtension.printStackTrace(e);
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						;
					}
				}
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						;
					}
				}
			}
		} else {
			return null;
		}

		return result;
	}

	/**
	 * Forwards each check to the first X509TrustManager of the platform's default
	 * TrustManagerFactory, so a chain passes exactly when the system trust store accepts it.
	 */
	public static class FakeX509TrustManager implements X509TrustManager {
		private static TrustManager[] trustManagers;
		private static final X509Certificate[] _AcceptedIssuers = new X509Certificate[] {};
		private static X509TrustManager defaultTrustManager;

		/**
		 * Looks up the delegate lazily and caches it; synchronized so that concurrent first calls
		 * build it once. A lookup failure, or the absence of any X509TrustManager, becomes a
		 * CertificateException. Nothing is cached in that case, so the next call tries again.
		 */
		private static synchronized X509TrustManager getDefaultTrustManager() throws CertificateException {
			if (defaultTrustManager == null) {
				try {
					TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
					factory.init((KeyStore) null);
					for (TrustManager tm : factory.getTrustManagers()) {
						if (tm instanceof X509TrustManager) {
							defaultTrustManager = (X509TrustManager) tm;
							break;
						}
					}
				} catch (NoSuchAlgorithmException e) {
					throw new CertificateException(e);
				} catch (KeyStoreException e) {
					throw new CertificateException(e);
				}
				if (defaultTrustManager == null) {
					throw new CertificateException("no default X509TrustManager");
				}
			}
			return defaultTrustManager;
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			getDefaultTrustManager().checkClientTrusted(chain, authType);
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			getDefaultTrustManager().checkServerTrusted(chain, authType);
		}

		/**
		 * authType comes from the first certificate's key algorithm; for example, an RSA key gives
		 * "RSA". A null or empty chain is untrusted without consulting the delegate.
		 */
		public boolean isClientTrusted(X509Certificate[] chain) {
			if (chain == null || chain.length == 0) {
				return false;
			}
			try {
				checkClientTrusted(chain, chain[0].getPublicKey().getAlgorithm());
				return true;
			} catch (CertificateException e) {
				return false;
			}
		}

		public boolean isServerTrusted(X509Certificate[] chain) {
			if (chain == null || chain.length == 0) {
				return false;
			}
			try {
				checkServerTrusted(chain, chain[0].getPublicKey().getAlgorithm());
				return true;
			} catch (CertificateException e) {
				return false;
			}
		}

		/**
		 * Falls back to the empty array when the delegate cannot be obtained.
		 */
		@Override
		public X509Certificate[] getAcceptedIssuers() {
			try {
				return getDefaultTrustManager().getAcceptedIssuers();
			} catch (CertificateException e) {
				return _AcceptedIssuers;
			}
		}

		/**
		 * Builds the trust manager array once and reuses it, but creates a new SSLContext on every
		 * call. If getInstance fails, context stays null and the default factory is left
		 * unchanged.
		 */
		public static void allowAllSSL() {
			if (trustManagers == null) {
				trustManagers = new TrustManager[] { new FakeX509TrustManager() };
			}

			SSLContext context = null;
			try {
				context = SSLContext.getInstance(SSL_PROTOCOL);
				context.init(null, trustManagers, new SecureRandom());
			} catch (NoSuchAlgorithmException e) {
				ThrowableExtension.printStackTrace(e);
			} catch (KeyManagementException e) {
				ThrowableExtension.printStackTrace(e);
			}

			if (context != null) {
				SSLSocketFactory socketFactory = context.getSocketFactory();
				if (socketFactory != null) {
					// Process-wide: every HttpsURLConnection created after this call uses this
					// factory unless it sets its own.
					HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory);
				}
			}
		}
	}
	

	/**
	 * Form-encodes params as UTF-8; for example, [(a, "1 2"), (b, "x")] gives the bytes of
	 * "a=1+2&b=x". Returns null if encoding or reading the entity fails.
	 */
	public static byte[] getPostParam(List<NameValuePair> params) {
		UrlEncodedFormEntity urlentEntity = null;
		try {
			urlentEntity = new UrlEncodedFormEntity(params, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			ThrowableExtension.printStackTrace(e);
			return null;
		}
		
		String paramStr;
		try {
			paramStr = EntityUtils.toString(urlentEntity);
		} catch (ParseException ex) {
			ThrowableExtension.printStackTrace(ex);
			return null;
		} catch (IOException ex) {
			ThrowableExtension.printStackTrace(ex);
			return null;
		}
		
		return EncodingUtils.getBytes(paramStr, "UTF-8");
	}
	
}
