package org.webrtc;

/** Stand-in for WebRTC's ICE candidate. */
public final class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }

    @Override
    public boolean equals(Object other) {
        // A null sdp or sdpMid throws here, unlike WebRTC, which compares nulls safely.
        return other instanceof IceCandidate && sdp.equals(((IceCandidate) other).sdp)
                && sdpMid.equals(((IceCandidate) other).sdpMid) && sdpMLineIndex == ((IceCandidate) other).sdpMLineIndex;
    }

    @Override
    public int hashCode() {
        return sdp.hashCode();
    }
}
