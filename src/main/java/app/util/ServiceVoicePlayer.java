/*
 * Plays the audio file whose path the user config gives for a service type, through the shared
 * SoundEffectPlayer. The instance is a lazily created singleton with no state of its own.
 * stopSpeaking calls release on the same player that playFile used.
 */
package app.util;

import app.audio.player.SoundEffectPlayer;

import android.text.TextUtils;

import cn.talvilio.sleep.common.UserModeConfig;

// 播放客服号码
public class ServiceVoicePlayer {
    private static ServiceVoicePlayer instance;

    private ServiceVoicePlayer() {
    }

    public static ServiceVoicePlayer getInstance() {
        if (instance == null) {
            instance = new ServiceVoicePlayer();
        }
        return instance;
    }

    /**
     * @param serviceType 0 Hometown 客服号码，1 Scenic 客服号码，2 Pay 客服号码
     */
    public void speakServiceNumber(int serviceType) {
        // This is the default for any type other than 0, 1 or 2, so type 5 plays the same file as
        // type 0.
        String filePath = UserModeConfig.getInstance().getServiceMobileHometown();
        switch (serviceType) {
            case 0:
                filePath = UserModeConfig.getInstance().getServiceMobileHometown();
                break;
            case 1:
                filePath = UserModeConfig.getInstance().getServiceMobileScenic();
                break;
            case 2:
                filePath = UserModeConfig.getInstance().getServiceMobilePay();
                break;

        }
        if (!TextUtils.isEmpty(filePath)) {
            SoundEffectPlayer.getInstance().playFile(filePath, 0.8f);
        }
    }

    public void stopSpeaking() {
        SoundEffectPlayer.getInstance().release();
    }
}
