/*
 * Receives the ads initialisation completion callback and takes no action.
 */
package com.ixlefen.random.match;

import adcallback.InitializationListener;

public final class InitCompleteListener implements InitializationListener {
    @Override
    public final void onInitializationComplete() {

    }
}
