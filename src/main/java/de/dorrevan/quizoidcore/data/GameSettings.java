/*
 * Carries one quiz game's mode, progress counters, player data, option flags and per-slot scores,
 * and passes them between Android components as a Parcelable. The two plain constructors set the
 * same defaults and differ only in gameMode. The Parcel constructor rebuilds an instance by
 * reading fields in exactly the order writeToParcel writes them. reset() clears per-game progress
 * and flags but keeps mode, score, time limit, streak, questions and players.
 */
package de.dorrevan.quizoidcore.data;

import android.os.Parcel;
import android.os.Parcelable;

public class GameSettings implements Parcelable
{
	private int gameMode;

	private int score;
	private int timeLimit;
	private int round;
	private int hintsUsed;
	private int wrongAnswers;
	private int playerCount;
	private int questionCount;
	/**
	 * For parceling, this must hold exactly questionCount entries, because the reading side sizes
	 * its array from that count.
	 */
	private int[] questionIds;

	private String playerName;
	/**
	 * Must hold exactly playerCount names, for the same reason.
	 */
	private String[] playerNames;
	private String label;

	private boolean soundEnabled;
	private boolean vibrationEnabled;
	private boolean musicEnabled;
	private boolean fullscreen;
	private int streak;
	private boolean showHints;
	private boolean finished;
	private boolean timerEnabled;
	/**
	 * Must hold exactly 4 entries when written, because readFromParcel reads into a fixed new
	 * int[4].
	 */
	private int[] scores;

	public GameSettings()
	{
		this.gameMode = 0;
		this.score = 0;
		this.timeLimit = 20;
		this.round = 1;
		this.hintsUsed = 0;
		this.wrongAnswers = 0;
		this.playerCount = 1;
		this.questionCount = 17;
		// Seventeen ids match questionCount 17, so the defaults survive a Parcel round trip.
		this.questionIds = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17 };
		this.playerName = "";
		// One name matches playerCount 1.
		this.playerNames = new String[] { "Player 1" };
		this.label = "";

		this.soundEnabled = false;
		this.vibrationEnabled = false;
		this.musicEnabled = false;
		this.fullscreen = false;

		this.streak = 0;
		this.showHints = false;
		this.setFinished(false);
		this.timerEnabled = false;

		// Four zeroed score slots, the length readFromParcel expects.
		this.scores = new int[4];
	}

	public GameSettings(final int gameMode)
	{
		this.gameMode = gameMode;
		this.score = 0;
		this.timeLimit = 20;
		this.round = 1;
		this.hintsUsed = 0;
		this.wrongAnswers = 0;
		this.playerCount = 1;
		this.questionCount = 17;
		this.questionIds = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17 };
		this.playerName = "";
		this.playerNames = new String[] { "Player 1" };
		this.label = "";

		this.soundEnabled = false;
		this.vibrationEnabled = false;
		this.musicEnabled = false;
		this.fullscreen = false;

		this.streak = 0;
		this.showHints = false;
		this.setFinished(false);
		this.timerEnabled = false;

		this.scores = new int[4];
	}

	public GameSettings(final Parcel in)
	{
		readFromParcel(in);
	}

	/**
	 * Reads the same fields, in the same order and with the same types, that writeToParcel writes.
	 * Parcel data has no field names, so any change must be made on both sides together.
	 */
	private void readFromParcel(final Parcel in)
	{
		this.gameMode = in.readInt();
		this.score = in.readInt();
		this.timeLimit = in.readInt();
		this.round = in.readInt();
		this.hintsUsed = in.readInt();
		this.wrongAnswers = in.readInt();
		this.playerCount = in.readInt();
		this.questionCount = in.readInt();
		// Parcel.readIntArray throws when the stored length differs from this array's length, so a
		// questionIds array that does not match questionCount fails here.
		this.questionIds = new int[this.questionCount];
		in.readIntArray(this.questionIds);
		this.playerName = in.readString();
		this.playerNames = new String[this.playerCount];
		in.readStringArray(this.playerNames);
		this.label = in.readString();

		// Each boolean travels as one byte, 1 for true and 0 for false.
		this.soundEnabled = in.readByte() != 0;
		this.vibrationEnabled = in.readByte() != 0;
		this.musicEnabled = in.readByte() != 0;
		this.fullscreen = in.readByte() != 0;

		this.streak = in.readInt();
		this.showHints = in.readByte() != 0;
		this.finished = in.readByte() != 0;
		this.timerEnabled = in.readByte() != 0;

		this.scores = new int[4];
		in.readIntArray(this.scores);
	}

	public int getGameMode()
	{
		return this.gameMode;
	}

	public void setScore(final int score)
	{
		this.score = score;
	}

	public void setPlayerName(final String playerName)
	{
		this.playerName = playerName;
	}

	public void setSoundEnabled(final boolean soundEnabled)
	{
		this.soundEnabled = soundEnabled;
	}

	/**
	 * Stores the caller's array as is and leaves questionCount unchanged, so keep both in step
	 * before parceling.
	 */
	public void setQuestionIds(final int[] questionIds)
	{
		this.questionIds = questionIds;
	}

	public int getScore()
	{
		return this.score;
	}

	public void setTimeLimit(final int timeLimit)
	{
		this.timeLimit = timeLimit;
	}

	public void setLabel(final String label)
	{
		this.label = label;
	}

	public void setVibrationEnabled(final boolean vibrationEnabled)
	{
		this.vibrationEnabled = vibrationEnabled;
	}

	/**
	 * Stores the given array itself, and parceling needs it to have 4 entries.
	 */
	public void setScores(final int[] scores)
	{
		this.scores = scores;
	}

	public int getTimeLimit()
	{
		return this.timeLimit;
	}

	public void setRound(final int round)
	{
		this.round = round;
	}

	public void setMusicEnabled(final boolean musicEnabled)
	{
		this.musicEnabled = musicEnabled;
	}

	public int getRound()
	{
		return this.round;
	}

	public void setHintsUsed(final int hintsUsed)
	{
		this.hintsUsed = hintsUsed;
	}

	public void setFullscreen(final boolean fullscreen)
	{
		this.fullscreen = fullscreen;
	}

	public int getHintsUsed()
	{
		return this.hintsUsed;
	}

	public void setWrongAnswers(final int wrongAnswers)
	{
		this.wrongAnswers = wrongAnswers;
	}

	public void setShowHints(final boolean showHints)
	{
		this.showHints = showHints;
	}

	public int getWrongAnswers()
	{
		return this.wrongAnswers;
	}

	public void setQuestionCount(final int questionCount)
	{
		this.questionCount = questionCount;
	}

	public void setFinished(final boolean finished)
	{
		this.finished = finished;
	}

	/**
	 * Returns the stored array, so changes the caller makes alter this object.
	 */
	public int[] getQuestionIds()
	{
		return this.questionIds;
	}

	public void setTimerEnabled(final boolean timerEnabled)
	{
		this.timerEnabled = timerEnabled;
	}

	public void setStreak(final int streak)
	{
		this.streak = streak;
	}

	public String getLabel()
	{
		return this.label;
	}

	public boolean isSoundEnabled()
	{
		return this.soundEnabled;
	}

	public boolean isVibrationEnabled()
	{
		return this.vibrationEnabled;
	}

	public boolean isMusicEnabled()
	{
		return this.musicEnabled;
	}

	public boolean isFullscreen()
	{
		return this.fullscreen;
	}

	public int getStreak()
	{
		return this.streak;
	}

	public boolean isShowHints()
	{
		return this.showHints;
	}

	public boolean isFinished()
	{
		return this.finished;
	}

	public boolean isTimerEnabled()
	{
		return this.timerEnabled;
	}

	/**
	 * Returns the live array, not a copy.
	 */
	public int[] getScores()
	{
		return this.scores;
	}

	/**
	 * Sets round back to 1, clears hints, wrong answers, label and every option flag, and replaces
	 * scores with four zeros. gameMode, score, timeLimit, streak, the question list and player
	 * names keep their values.
	 */
	public void reset()
	{
		this.setTimerEnabled(false);
		this.setRound(1);
		this.setHintsUsed(0);
		this.setWrongAnswers(0);
		this.setLabel("");

		this.setSoundEnabled(false);
		this.setVibrationEnabled(false);
		this.setMusicEnabled(false);
		this.setFullscreen(false);

		this.setShowHints(false);
		this.setFinished(false);
		this.setScores(new int[4]);
	}

	/**
	 * No file descriptors are written, so no content flags apply.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Field order here defines the format that readFromParcel reads, and flags does not change
	 * what is written.
	 */
	@Override
	public void writeToParcel(final Parcel out, final int flags)
	{
		out.writeInt(this.gameMode);
		out.writeInt(this.score);
		out.writeInt(this.timeLimit);
		out.writeInt(this.round);
		out.writeInt(this.hintsUsed);
		out.writeInt(this.wrongAnswers);
		out.writeInt(this.playerCount);
		out.writeInt(this.questionCount);
		out.writeIntArray(this.questionIds);
		out.writeString(this.playerName);
		out.writeStringArray(this.playerNames);
		out.writeString(this.label);

		out.writeByte((byte) (this.soundEnabled ? 1 : 0));
		out.writeByte((byte) (this.vibrationEnabled ? 1 : 0));
		out.writeByte((byte) (this.musicEnabled ? 1 : 0));
		out.writeByte((byte) (this.fullscreen ? 1 : 0));

		out.writeInt(this.streak);
		out.writeByte((byte) (this.showHints ? 1 : 0));
		out.writeByte((byte) (this.finished ? 1 : 0));
		out.writeByte((byte) (this.timerEnabled ? 1 : 0));

		out.writeIntArray(this.scores);
	}

	/**
	 * The Parcelable contract requires this public static CREATOR field, which Android uses to
	 * rebuild instances.
	 */
	public static final Parcelable.Creator<GameSettings> CREATOR = new GameSettingsCreator();

}
