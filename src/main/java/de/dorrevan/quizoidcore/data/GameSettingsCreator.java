/*
 * Parcelable.Creator for GameSettings: createFromParcel hands the parcel to GameSettings' own
 * parcel constructor, which must read back what GameSettings wrote.
 */
package de.dorrevan.quizoidcore.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a GameSettings from a parcel, for GameSettings.CREATOR.
 */
class GameSettingsCreator implements Parcelable.Creator<GameSettings>
{
	@Override
	public GameSettings createFromParcel(final Parcel in)
	{
		return new GameSettings(in);
	}

	@Override
	public GameSettings[] newArray(final int size)
	{
		return new GameSettings[size];
	}
}
