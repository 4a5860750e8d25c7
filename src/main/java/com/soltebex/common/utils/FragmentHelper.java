/*
 * Static helpers that run a single add, replace, hide or show on a FragmentManager, each as its
 * own committed transaction. Every helper first checks both arguments with requireNonNull, since
 * @NonNull is not enforced at runtime, then begins, applies and commits the transaction.
 */
package com.soltebex.common.utils;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * fragment 辅助工具
 */
public class FragmentHelper
{
	public static void add(@NonNull FragmentManager fragmentManager, @NonNull Fragment toFragment, int containerViewId)
	{
		requireNonNull(fragmentManager);
		requireNonNull(toFragment);
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(containerViewId, toFragment);
		// commit() schedules the transaction on the main thread rather than running it at once,
		// and it throws if called after the host has saved its state.
		fragmentTransaction.commit();
	}

	public static void replace(@NonNull FragmentManager fragmentManager, @NonNull Fragment toFragment, int containerViewId)
	{
		requireNonNull(fragmentManager);
		requireNonNull(toFragment);
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Removes the fragments already in containerViewId before adding toFragment.
		fragmentTransaction.replace(containerViewId, toFragment);
		fragmentTransaction.commit();
	}

	public static void hide(@NonNull FragmentManager fragmentManager, @NonNull Fragment toFragment)
	{
		requireNonNull(fragmentManager);
		requireNonNull(toFragment);
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.hide(toFragment);
		fragmentTransaction.commit();
	}

	public static void show(@NonNull FragmentManager fragmentManager, @NonNull Fragment toFragment)
	{
		requireNonNull(fragmentManager);
		requireNonNull(toFragment);
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.show(toFragment);
		fragmentTransaction.commit();
	}

	/**
	 * Checks that the specified object is not {@code null}.
	 */
	public static <T> T requireNonNull(T obj)
	{
		// Throws a bare NullPointerException with no message, so the stack trace is the only clue
		// to which argument was null.
		if (obj == null)
			throw new NullPointerException();
		return obj;
	}
}
