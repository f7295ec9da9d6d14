package app.network;

// receives the result of an api call made through ApiCallHandler
public interface ApiCallback<T> {
    void onError(String message);

    void onSuccess(T t);
}
