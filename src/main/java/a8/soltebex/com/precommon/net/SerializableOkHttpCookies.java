/*
 * Makes an OkHttp Cookie storable with Java serialization by writing its fields by hand. Both
 * cookie fields are transient, so default serialization skips them. A freshly wrapped instance
 * hands back the original cookie, and a deserialized one hands back the cookie rebuilt in
 * readObject.
 */
package a8.soltebex.com.precommon.net;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
    private final transient Cookie originalCookie;
    private transient Cookie decodedCookie;


    public SerializableOkHttpCookies(Cookie cookies) {
        this.originalCookie = cookies;
    }

    public Cookie getCookie(){
        Cookie cookieDesc = originalCookie;
        if (decodedCookie != null){
            cookieDesc = decodedCookie;
        }
        return cookieDesc;
    }

    /**
     * The write order here is the stream format. readObject must read name, value, expiry, domain,
     * path and the four flags in exactly this order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(originalCookie.name());
        out.writeObject(originalCookie.value());
        out.writeLong(originalCookie.expiresAt());
        out.writeObject(originalCookie.domain());
        out.writeObject(originalCookie.path());
        out.writeBoolean(originalCookie.secure());
        out.writeBoolean(originalCookie.httpOnly());
        out.writeBoolean(originalCookie.hostOnly());
        out.writeBoolean(originalCookie.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // the last flag is read but not restored
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // A host-only cookie is rebuilt with hostOnlyDomain so it stays bound to its exact host.
        // Other cookies use domain, which also matches subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        // After deserialization the transient final originalCookie stays null, so getCookie
        // returns this rebuilt cookie instead.
        decodedCookie = builder.build();
    }
}
