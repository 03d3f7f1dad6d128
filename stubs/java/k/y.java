package k;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for the HTTP client library's client object. b(Class) makes each method of a service
 * interface a k.b_2 call whose request comes from the method's annotations; okhttp3 sends it.
 * Every service method returns a k.b_2, so the call-adapter list is taken and not consulted.
 */
public final class y {
    static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    public final i.x client;
    public final i.t baseUrl;
    public final List converterFactories;
    public final Executor callbackExecutor;

    public y(i.x client, i.t baseUrl, List converterFactories, List callAdapterFactories,
            Executor callbackExecutor, boolean validateEagerly) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callbackExecutor = callbackExecutor;
    }

    public <T> T b(Class<T> service) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args)
                        : call(method, args == null ? new Object[0] : args)));
    }

    /** GET for k.c0.e_2, POST for k.c0.l; k.c0.h_2 parameters go as headers, k.c0.a as the body. */
    b_2<?> call(Method method, Object[] args) {
        Request.Builder request = new Request.Builder();
        RequestBody body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                // A null header value is left out, as the real client does.
                if (annotation instanceof k.c0.h_2 && args[i] != null) {
                    request.header(((k.c0.h_2) annotation).value(), args[i].toString());
                } else if (annotation instanceof k.c0.a) {
                    Type type = method.getGenericParameterTypes()[i];
                    body = RequestBody.create(JSON, converter(type).write(args[i]));
                }
            }
        }
        k.c0.e_2 get = method.getAnnotation(k.c0.e_2.class);
        if (get != null) {
            request.url(baseUrl.url.resolve(get.value())).get();
        } else {
            request.url(baseUrl.url.resolve(method.getAnnotation(k.c0.l.class).value())).post(body);
        }
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return new b_2<>(client.client.newCall(request.build()), converter(type), type, callbackExecutor);
    }

    /** The first factory in the list that handles the type. */
    a converter(Type type) {
        for (Object factory : converterFactories) {
            if (((a) factory).handles(type)) {
                return (a) factory;
            }
        }
        throw new IllegalArgumentException("No converter for " + type);
    }
}
