/*
 * Wraps the adapter Gson would use for a type in one that first reads the value into a JsonElement
 * tree and then converts that tree, returning null when conversion throws. Gson calls create for
 * each annotated field's type; reads go through the tree, while writes go straight to the
 * delegate. Subclasses can override delegateAdapter to choose another delegate.
 */
package net.miberen.catrepair.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * For @JsonAdapter: the value is read the way Gson reads its type, but a value of the wrong shape
 * (such as "" or [] where an object is expected, or text in a number field) is skipped and the
 * field keeps its default (null for objects and lists), instead of failing the whole reply.
 */
public class ErrorHandleAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final TypeAdapter<T> delegate = delegateAdapter(gson, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // The whole value is taken off the stream first, so a failed conversion leaves the
                // reader at the next key.
                JsonElement element = elementAdapter.read(in);
                try {
                    return delegate.fromJsonTree(element);
                } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                    // Only these three exception types become null. An IOException from reading
                    // the stream itself is raised before the try block and still propagates.
                    return null;
                }
            }
        };
    }

    /**
     * Named on a field, the field's type is read by Gson's own adapter for it.
     */
    protected <T> TypeAdapter<T> delegateAdapter(Gson gson, TypeToken<T> type) {
        return gson.getAdapter(type);
    }
}
