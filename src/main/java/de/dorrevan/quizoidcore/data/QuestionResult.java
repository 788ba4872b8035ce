/*
 * Holds one fetched quiz question with its answers, hint, level, points and category, and carries
 * it between Android components as a Parcelable. QuestionStore fills it through the setters, and
 * the Parcel constructor restores it by reading fields in the order writeToParcel writes them.
 */
package de.dorrevan.quizoidcore.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuestionResult implements Parcelable
{
	private int sessionId;
	private int questionId;
	private int level;
	private int points;
	private int roundNumber;
	private String questionText;
	/**
	 * Stays null when QuestionStore finds an empty hint.
	 */
	private String hint;
	/**
	 * Holds the text from the first answer column, kept separately so it is still known after the
	 * list is shuffled.
	 */
	private String answer1;
	/**
	 * Holds all four answers, in shuffled order when QuestionStore fills it.
	 */
	private ArrayList<String> answers;
	private int categoryId;
	private String categoryName;
	private int usedCount;

	/**
	 * Every field starts at 0 or null, and QuestionStore returns such an empty result when no
	 * question matches.
	 */
	public QuestionResult()
	{

	}

	public QuestionResult(final Parcel in)
	{
		readFromParcel(in);
	}

	public int getQuestionId()
	{
		return this.questionId;
	}

	public void setQuestionId(final int questionId)
	{
		this.questionId = questionId;
	}

	/**
	 * Must mirror writeToParcel field for field, since Parcel data carries no field names.
	 */
	private void readFromParcel(final Parcel in)
	{
		this.sessionId = in.readInt();
		this.questionId = in.readInt();
		this.level = in.readInt();
		this.points = in.readInt();
		this.roundNumber = in.readInt();
		this.questionText = in.readString();
		this.hint = in.readString();
		this.answer1 = in.readString();
		// readStringList fills an existing list, so one is created first.
		this.answers = new ArrayList<String>();
		in.readStringList(this.answers);
		this.categoryId = in.readInt();
		this.categoryName = in.readString();
		this.usedCount = in.readInt();
	}

	public void setQuestionText(final String text)
	{
		this.questionText = text;
	}

	public void setAnswers(final ArrayList<String> answers)
	{
		this.answers = answers;
	}

	public int getLevel()
	{
		return this.level;
	}

	public void setLevel(final int level)
	{
		this.level = level;
	}

	public void setAnswer1(final String answer)
	{
		this.answer1 = answer;
	}

	public int getPoints()
	{
		return this.points;
	}

	public void setPoints(final int points)
	{
		this.points = points;
	}

	public void setHint(final String hint)
	{
		this.hint = hint;
	}

	public String getQuestionText()
	{
		return this.questionText;
	}

	public void setCategoryId(final int categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setCategoryName(final String categoryName)
	{
		this.categoryName = categoryName;
	}

	public String getHint()
	{
		return this.hint;
	}

	public void setUsedCount(final int used)
	{
		this.usedCount = used;
	}

	public String getAnswer1()
	{
		return this.answer1;
	}

	public ArrayList<String> getAnswers()
	{
		return this.answers;
	}

	public int getCategoryId()
	{
		return this.categoryId;
	}

	public String getCategoryName()
	{
		return this.categoryName;
	}

	/**
	 * No file descriptors are written.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags)
	{
		out.writeInt(this.sessionId);
		out.writeInt(this.questionId);
		out.writeInt(this.level);
		out.writeInt(this.points);
		out.writeInt(this.roundNumber);
		out.writeString(this.questionText);
		out.writeString(this.hint);
		out.writeString(this.answer1);
		out.writeStringList(this.answers);
		out.writeInt(this.categoryId);
		out.writeString(this.categoryName);
		out.writeInt(this.usedCount);
	}

	/**
	 * The Parcelable contract requires this public static CREATOR field, which Android uses to
	 * rebuild instances.
	 */
	public static final Parcelable.Creator<QuestionResult> CREATOR = new QuestionResultCreator();

}
