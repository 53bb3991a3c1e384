// Stands in for Google Play services' com.google.android.gms.tasks.Task (not served on Maven
// Central): the outcome of an asynchronous job; listeners added after it finished run at once.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private boolean done;
    private T result;
    private Exception error;
    private final List<OnSuccessListener<? super T>> successes = new ArrayList<>();
    private final List<OnFailureListener> failures = new ArrayList<>();

    public static <T> Task<T> forResult(T result) {
        Task<T> t = new Task<>();
        t.done = true;
        t.result = result;
        return t;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> t = new Task<>();
        t.done = true;
        t.error = e;
        return t;
    }

    public boolean isComplete() {
        return done;
    }

    public boolean isSuccessful() {
        return done && error == null;
    }

    /**
     * Gives null when failed or pending; Play services throws instead.
     */
    public T getResult() {
        return result;
    }

    public Exception getException() {
        return error;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (done) {
            // Runs inline here; Play services calls listeners on the main thread.
            if (error == null) listener.onSuccess(result);
        } else successes.add(listener);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (done) {
            if (error != null) listener.onFailure(error);
        } else failures.add(listener);
        return this;
    }
}
