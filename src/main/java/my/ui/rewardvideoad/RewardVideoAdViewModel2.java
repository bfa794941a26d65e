package my.ui.rewardvideoad;

import android.app.Application;

/** A second reward model with its own loaded ad, tried when the first is not ready. */
public class RewardVideoAdViewModel2 extends RewardVideoAdViewModel {
    public RewardVideoAdViewModel2(Application application) {
        super(application);
    }
}
