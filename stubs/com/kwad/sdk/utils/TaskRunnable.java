// Stand-in for the Kuaishou ad SDK's internal com.kwad.sdk.utils.TaskRunnable: a task run on a thread that the SDK picks.
package com.kwad.sdk.utils;

public abstract class TaskRunnable extends bi {
}
