package app.call;

import com.ixlefen.random.match.ModelClass.PeerConnectionClient;

import java.util.TimerTask;

/** Takes the peer connection's stats and shows them in the call's overlay. */
public final class StatsTimerTask extends TimerTask {
    public final PeerConnectionClient client;

    public StatsTimerTask(PeerConnectionClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.showStats();
    }
}
