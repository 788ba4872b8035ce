/*
 * Parcelable.Creator for QuestionResult: createFromParcel hands the parcel to QuestionResult's own
 * parcel constructor, which must read fields in the order QuestionResult writes them.
 */
package de.dorrevan.quizoidcore.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a QuestionResult from a parcel, for QuestionResult.CREATOR.
 */
class QuestionResultCreator implements Parcelable.Creator<QuestionResult>
{
	@Override
	public QuestionResult createFromParcel(final Parcel in)
	{
		return new QuestionResult(in);
	}

	@Override
	public QuestionResult[] newArray(final int size)
	{
		return new QuestionResult[size];
	}
}
