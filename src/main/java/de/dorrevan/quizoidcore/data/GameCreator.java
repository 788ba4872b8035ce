package de.dorrevan.quizoidcore.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Game from a parcel, for Game.CREATOR.
 */
class GameCreator implements Parcelable.Creator<Game>
{
	@Override
	public Game createFromParcel(final Parcel in)
	{
		return new Game(in);
	}

	@Override
	public Game[] newArray(final int size)
	{
		return new Game[size];
	}
}
