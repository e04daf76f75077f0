/*
 * Subclass of the data-package ErrorHandleAdapterFactory that changes only how the next adapter is
 * found, so it can be registered for all types.
 */
package net.miberen.catrepair.data.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Registered on a GsonBuilder, it gives every type the ErrorHandleAdapterFactory handling: a
 * value of the wrong shape is skipped instead of failing the whole reply.
 */
public class GsonTypeAdapterFactory extends ErrorHandleAdapterFactory {

    /**
     * Registered, it must hand on to the adapter after itself, or it would wrap itself.
     */
    @Override
    protected <T> TypeAdapter<T> delegateAdapter(Gson gson, TypeToken<T> type) {
        // Passing this as skipPast makes Gson search only the factories registered after this one.
        return gson.getDelegateAdapter(this, type);
    }
}
