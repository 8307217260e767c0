// Stand-in for OkGo 3: com.lzy.okgo.request.base.Request, the base of the request builders.
package com.lzy.okgo.request.base;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** URL, method and headers of a request; R is the concrete builder type returned by the setters. */
public abstract class Request<T, R extends Request> implements Serializable {

    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public abstract String getMethod();

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Builds the OkHttp request, with extra headers (such as Range) laid over the stored ones. */
    public okhttp3.Request generateRequest(Map<String, String> extraHeaders) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        for (Map.Entry<String, String> h : headers.entrySet()) builder.header(h.getKey(), h.getValue());
        if (extraHeaders != null) {
            for (Map.Entry<String, String> h : extraHeaders.entrySet()) builder.header(h.getKey(), h.getValue());
        }
        // No body and no query params are ever added, which fits only a plain GET; OkGo's builders
        // also carry params and bodies.
        return builder.method(getMethod(), null).build();
    }
}
