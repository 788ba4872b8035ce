package de.dorrevan.quizoidcore.data;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import de.dorrevan.quizoidcore.RawResources;

/**
 * Process-wide singleton. initialize must run before playSound.
 */
public class SoundPlayer {
	
	//Private variables and members
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundIds;
	private Context context;
	private float volume;
	int priority = 1, loop = 0;
	float rate = 1.f;

	//Make this class a singleton	
	private static final SoundPlayer instance = new SoundPlayer();
	private SoundPlayer() { }
	public static SoundPlayer getInstance() {
		return instance;
	}

	//Play sound based on loaded id
	public void playSound(int soundId){
		// soundId is a pool id returned by load (the values of soundIds), not the keys 1 to 4.
		soundPool.play(soundId, volume, volume, priority, loop, rate);
	}

	//Initialize soundpool and load sounds
	public void initialize(Context context) {
		this.context = context;

		// At most four sounds play at once. A further one stops the lowest-priority stream.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap<Integer, Integer>();
		
		// load is asynchronous, so playing a sound before it has finished loading plays nothing.
		soundIds.put(1, soundPool.load(this.context, RawResources.sound_button_click, 1));
		soundIds.put(2, soundPool.load(this.context, RawResources.sound_button_check, 1));
		soundIds.put(3, soundPool.load(this.context, RawResources.sound_answer_wrong, 1));
		soundIds.put(4, soundPool.load(this.context, RawResources.sound_answer_correct, 1));

		//Obtain instance of AudioManager and set volume to current system stream value, as the
		//0.0 to 1.0 share of its maximum that SoundPool takes
		AudioManager mgrAudio = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
		volume = (float) mgrAudio.getStreamVolume(AudioManager.STREAM_SYSTEM) / mgrAudio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
	}
}
