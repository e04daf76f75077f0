/*
 * Names App, by its full class name, as this host's delegate.
 */
package net.miberen.catrepair;

public class MyRealApplication extends LikeApplication {
    @Override
    public String getApplicationLikeClassName() {
        return "net.miberen.catrepair.App";
    }
}
