package net.miberen.catrepair.data.gson;

/**
 * The same factory as net.miberen.catrepair.gson.ErrorHandleAdapterFactory, under the name the
 * data package's classes import.
 */
public class ErrorHandleAdapterFactory extends net.miberen.catrepair.gson.ErrorHandleAdapterFactory {
}
