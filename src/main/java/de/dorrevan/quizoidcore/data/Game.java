package de.dorrevan.quizoidcore.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable state of one game: mode, difficulty, progress, score, jokers and answer states.
 * writeToParcel and readFromParcel must use the same fields in the same order.
 */
public class Game implements Parcelable
{
	/**
	 * 0 classic, 1 twenty questions, 2 categories, 3 pro, 4 multiplayer, 5 arcade.
	 */
	private int gameMode;
	/**
	 * 0, or in pro mode the option 1 to 3; QuestionStore takes it as its game mode.
	 */
	private int difficulty;
	private int questionNumber;
	private int questionCount;
	private int score;
	/**
	 * The score banked when the question number moves on.
	 */
	private int baseScore;
	private int[] categoryIds;
	private int categoryId;
	private int correctAnswers;
	private int[] answerStates;
	private boolean fiftyFiftyUsed;
	private boolean twoTriesUsed;
	private boolean secondTryUsed;
	private boolean changeQuestionUsed;
	private boolean hintUsed;
	private boolean gameOver;
	private String infoText;

	public Game()
	{
		this(0, 0, PrefsHelper.categoryIds);
	}

	public Game(final int gameMode, final int difficulty, final int[] categoryIds)
	{
		this.gameMode = gameMode;
		this.difficulty = difficulty;
		this.categoryIds = categoryIds;
		// Twenty questions has a fixed limit; the other modes get theirs from setQuestionCount.
		this.questionCount = gameMode == 1 ? 20 : 0;
		restart();
	}

	public Game(final Parcel in)
	{
		this.gameMode = in.readInt();
		this.difficulty = in.readInt();
		this.questionNumber = in.readInt();
		this.questionCount = in.readInt();
		this.score = in.readInt();
		this.baseScore = in.readInt();
		this.categoryIds = in.createIntArray();
		this.categoryId = in.readInt();
		this.correctAnswers = in.readInt();
		this.answerStates = in.createIntArray();
		this.fiftyFiftyUsed = in.readByte() != 0;
		this.twoTriesUsed = in.readByte() != 0;
		this.secondTryUsed = in.readByte() != 0;
		this.changeQuestionUsed = in.readByte() != 0;
		this.hintUsed = in.readByte() != 0;
		this.gameOver = in.readByte() != 0;
		this.infoText = in.readString();
	}

	/**
	 * Starts the same game again from question 1, with no score and no joker used.
	 */
	public void restart()
	{
		this.questionNumber = 1;
		this.score = 0;
		this.baseScore = 0;
		this.categoryId = 0;
		this.correctAnswers = 0;
		this.answerStates = new int[4];
		this.fiftyFiftyUsed = false;
		this.twoTriesUsed = false;
		this.secondTryUsed = false;
		this.changeQuestionUsed = false;
		this.hintUsed = false;
		this.gameOver = false;
		this.infoText = null;
	}

	public int getGameMode()
	{
		return this.gameMode;
	}

	public int getDifficulty()
	{
		return this.difficulty;
	}

	public int getQuestionNumber()
	{
		return this.questionNumber;
	}

	/**
	 * Banks the current score as the base score of the new question.
	 */
	public void setQuestionNumber(final int questionNumber)
	{
		this.questionNumber = questionNumber;
		this.baseScore = this.score;
	}

	public int getQuestionCount()
	{
		return this.questionCount;
	}

	public void setQuestionCount(final int questionCount)
	{
		this.questionCount = questionCount;
	}

	public int getScore()
	{
		return this.score;
	}

	public void setScore(final int score)
	{
		this.score = score;
	}

	public int getBaseScore()
	{
		return this.baseScore;
	}

	public int[] getCategoryIds()
	{
		return this.categoryIds;
	}

	public int getCategoryId()
	{
		return this.categoryId;
	}

	public void setCategoryId(final int categoryId)
	{
		this.categoryId = categoryId;
	}

	public int getCorrectAnswers()
	{
		return this.correctAnswers;
	}

	public void setCorrectAnswers(final int correctAnswers)
	{
		this.correctAnswers = correctAnswers;
	}

	public int[] getAnswerStates()
	{
		return this.answerStates;
	}

	public void setAnswerStates(final int[] answerStates)
	{
		this.answerStates = answerStates;
	}

	public boolean isFiftyFiftyUsed()
	{
		return this.fiftyFiftyUsed;
	}

	public void setFiftyFiftyUsed(final boolean used)
	{
		this.fiftyFiftyUsed = used;
	}

	public boolean isTwoTriesUsed()
	{
		return this.twoTriesUsed;
	}

	public void setTwoTriesUsed(final boolean used)
	{
		this.twoTriesUsed = used;
	}

	public boolean isSecondTryUsed()
	{
		return this.secondTryUsed;
	}

	public void setSecondTryUsed(final boolean used)
	{
		this.secondTryUsed = used;
	}

	public boolean isChangeQuestionUsed()
	{
		return this.changeQuestionUsed;
	}

	public void setChangeQuestionUsed(final boolean used)
	{
		this.changeQuestionUsed = used;
	}

	public boolean isHintUsed()
	{
		return this.hintUsed;
	}

	public void setHintUsed(final boolean used)
	{
		this.hintUsed = used;
	}

	public boolean isOver()
	{
		return this.gameOver;
	}

	public void setGameOver(final boolean gameOver)
	{
		this.gameOver = gameOver;
	}

	/**
	 * The info text: the right answer after a game ends, the question's hint after the hint joker.
	 */
	public String getInfoText()
	{
		return this.infoText;
	}

	public void setInfoText(final String infoText)
	{
		this.infoText = infoText;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags)
	{
		out.writeInt(this.gameMode);
		out.writeInt(this.difficulty);
		out.writeInt(this.questionNumber);
		out.writeInt(this.questionCount);
		out.writeInt(this.score);
		out.writeInt(this.baseScore);
		out.writeIntArray(this.categoryIds);
		out.writeInt(this.categoryId);
		out.writeInt(this.correctAnswers);
		out.writeIntArray(this.answerStates);
		out.writeByte((byte) (this.fiftyFiftyUsed ? 1 : 0));
		out.writeByte((byte) (this.twoTriesUsed ? 1 : 0));
		out.writeByte((byte) (this.secondTryUsed ? 1 : 0));
		out.writeByte((byte) (this.changeQuestionUsed ? 1 : 0));
		out.writeByte((byte) (this.hintUsed ? 1 : 0));
		out.writeByte((byte) (this.gameOver ? 1 : 0));
		out.writeString(this.infoText);
	}

	public static final Parcelable.Creator<Game> CREATOR = new GameCreator();

}
