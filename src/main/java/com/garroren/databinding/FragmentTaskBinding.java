/*
 * Binds the fragment_task layout: a ConstraintLayout root holding a TabLayout, two RecyclerViews,
 * a loading image, a border view and a nested ConstraintLayout. The inflate overloads create the
 * tree and delegate to bind. bind looks up the six children by id, stops at the first one absent
 * and throws naming it, or otherwise returns the binding.
 */
package com.garroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroren.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTaskBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final View borderView;

@NonNull
public final RecyclerView doneTaskList;

@NonNull
public final RecyclerView duringTaskList;

/**
 * R.id.loading is also bound by the support bottom modal and webview bindings; the lookup searches
 * only below this binding's root, so a same-id view outside it is not picked up.
 */
@NonNull
public final ImageView loading;

@NonNull
public final TabLayout tabTask;

@NonNull
public final ConstraintLayout taskListLayout;

private FragmentTaskBinding(@NonNull ConstraintLayout rootView, @NonNull View borderView,
    @NonNull RecyclerView doneTaskList, @NonNull RecyclerView duringTaskList,
    @NonNull ImageView loading, @NonNull TabLayout tabTask,
    @NonNull ConstraintLayout taskListLayout) {
  this.rootView = rootView;
  this.borderView = borderView;
  this.doneTaskList = doneTaskList;
  this.duringTaskList = duringTaskList;
  this.loading = loading;
  this.tabTask = tabTask;
  this.taskListLayout = taskListLayout;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with attachToRoot false lets the inflater build the root's layout params from
  // the parent without adding it; addView below does the attaching.
  View root = inflater.inflate(R.layout.fragment_task, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Both RecyclerViews and the TabLayout must be present. The checks proceed border_view,
 * done_task_list, during_task_list, loading, tab_task, task_list_layout, and the first null among
 * them is the one reported.
 */
@NonNull
public static FragmentTaskBinding bind(@NonNull View rootView) {
  // Each lookup records its id so the first missing view can be reported.
  int id;
  missingId: {
    id = R.id.border_view;
    View borderView = ViewBindings.findChildViewById(rootView, id);
    if (borderView == null) {
      break missingId;
    }

    id = R.id.done_task_list;
    RecyclerView doneTaskList = ViewBindings.findChildViewById(rootView, id);
    if (doneTaskList == null) {
      break missingId;
    }

    id = R.id.during_task_list;
    RecyclerView duringTaskList = ViewBindings.findChildViewById(rootView, id);
    if (duringTaskList == null) {
      break missingId;
    }

    id = R.id.loading;
    ImageView loading = ViewBindings.findChildViewById(rootView, id);
    if (loading == null) {
      break missingId;
    }

    id = R.id.tab_task;
    TabLayout tabTask = ViewBindings.findChildViewById(rootView, id);
    if (tabTask == null) {
      break missingId;
    }

    id = R.id.task_list_layout;
    ConstraintLayout taskListLayout = ViewBindings.findChildViewById(rootView, id);
    if (taskListLayout == null) {
      break missingId;
    }

    // Reaching this line means all six lookups returned non-null; the root cast throws
    // ClassCastException if the inflated root is not a ConstraintLayout.
    return new FragmentTaskBinding((ConstraintLayout) rootView, borderView, doneTaskList,
        duringTaskList, loading, tabTask, taskListLayout);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
