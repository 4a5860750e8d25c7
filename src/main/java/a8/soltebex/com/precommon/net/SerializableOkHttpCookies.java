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

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(originalCookie.a());
        out.writeObject(originalCookie.b());
        out.writeLong(originalCookie.d());
        out.writeObject(originalCookie.f());
        out.writeObject(originalCookie.g());
        out.writeBoolean(originalCookie.i());
        out.writeBoolean(originalCookie.h());
        out.writeBoolean(originalCookie.e());
        out.writeBoolean(originalCookie.c());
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
                .a(name)
                .b(value)
                .expiresAt(expiresAt);
        builder = hostOnly ? builder.d(domain) : builder.c(domain);
        builder = builder.e(path);
        builder = secure ? builder.a() : builder;
        builder = httpOnly ? builder.b() : builder;
        decodedCookie = builder.c();
    }
}
