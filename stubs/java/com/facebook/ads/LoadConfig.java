package com.facebook.ads;

/** Stand-in for an Audience Network load config and its builder. */
public final class LoadConfig<L extends AdListener> {
    public final L listener;

    LoadConfig(L listener) {
        this.listener = listener;
    }

    /**
     * The builder keeps only the listener, while the SDK's load-config builders also take options
     * such as a bid payload.
     */
    public static final class Builder<L extends AdListener> {
        private L listener;

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return new LoadConfig<>(listener);
        }
    }
}
