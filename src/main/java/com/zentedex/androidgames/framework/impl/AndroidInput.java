/*
 * Listens to one view for touches and keys. Each event is converted to the framework's type and
 * appended to a buffer under this object's lock, and each get call moves that buffer into a
 * reusable list and returns it. The returned list is the same object every time and is cleared on
 * the next call, so callers must finish with it before asking again.
 */
package com.zentedex.androidgames.framework.impl;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;

import com.zentedex.androidgames.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches and keys as they arrive on the UI thread and hands them out to the
 * game loop on its next call.
 */
public class AndroidInput implements Input, OnTouchListener, OnKeyListener {
	/**
	 * For each event kind, the listener fills the buffer and the getter copies it into the
	 * outgoing list.
	 */
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();
	List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

	public AndroidInput(View view) {
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		// Focus is requested so the view receives key events and not only touches.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int type;
		// The masked action drops the pointer-index bits, so secondary fingers map to down and up
		// as well.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		// A cancelled gesture is reported as a lift, so screens do not keep a finger down.
		case MotionEvent.ACTION_CANCEL:
			type = TouchEvent.TOUCH_UP;
			break;
		case MotionEvent.ACTION_MOVE:
			type = TouchEvent.TOUCH_DRAGGED;
			break;
		default:
			// Other actions are not consumed.
			return false;
		}
		// For move events this index is 0, so only the first pointer's position is reported.
		int pointerIndex = event.getActionIndex();
		TouchEvent touchEvent = new TouchEvent();
		touchEvent.type = type;
		touchEvent.x = (int) event.getX(pointerIndex);
		touchEvent.y = (int) event.getY(pointerIndex);
		synchronized (this) {
			touchEventsBuffer.add(touchEvent);
		}
		return true;
	}

	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		KeyEvent keyEvent = new KeyEvent();
		keyEvent.keyCode = keyCode;
		keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
		synchronized (this) {
			keyEventsBuffer.add(keyEvent);
		}
		// The activity still gets the key, so that the back key reaches the screen.
		return false;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		touchEvents.clear();
		touchEvents.addAll(touchEventsBuffer);
		touchEventsBuffer.clear();
		return touchEvents;
	}

	@Override
	public synchronized List<KeyEvent> getKeyEvents() {
		keyEvents.clear();
		keyEvents.addAll(keyEventsBuffer);
		keyEventsBuffer.clear();
		return keyEvents;
	}
}
