/*
 * Puts a loaded answer on screen by appending the question text and turning the answer URL into an
 * HTML link that shows the URL itself.
 */
package com.garnolio.qanda;

import android.text.Html;

final class AnswerDisplayRunnable implements Runnable
{
	final SingleAnswerLoadTask task;
	
	AnswerDisplayRunnable(SingleAnswerLoadTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void run()
	{	
		task.activity.questionText.append(task.activity.parts[1]);
		task.activity.answerText.setText(Html.fromHtml("<a href='" + task.activity.parts[2] + "'>"
				+ task.activity.parts[2] + "</a>"));
	}
}
