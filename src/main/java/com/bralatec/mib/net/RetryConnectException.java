/*
 * An IOException that keeps a separate IOException, returned by getIoCause, as its cause.
 */
package com.bralatec.mib.net;

import java.io.IOException;

class RetryConnectException extends IOException {
    private final IOException ioCause;

    public RetryConnectException(IOException ioCause) {

        this.ioCause = ioCause;
    }

    public IOException getIoCause() {
        return ioCause;
    }
}
