package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Short sounds loaded into a SoundPool (filled by ShakeLayout), played by key at the music volume.
 */
public class SoundPlayer
{
	Context context;
	SoundPool soundPool;
	HashMap<Integer, Integer> soundMap;
	AudioManager audioManager;

	public void play(int key)
	{
		// Music volume as a fraction from 0 to 1. For example, 7 of 15 plays at about 0.47.
		float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The key must be in soundMap.
		soundPool.play(soundMap.get(Integer.valueOf(key)).intValue(), volume, volume, 1, 0, 1f);
	}
}
