/*
 * Builder that runs startup tasks one after another, each reporting its result through a
 * StarterCallback. Tasks are kept in groups: asyncTask opens a new group and syncTask joins the
 * last one. A group's first task runs on a fresh thread, and later tasks run on whatever thread
 * the previous task finished on. A flat position walks every task in order and advances only after
 * success, and the final success is posted to the main thread.
 */
package org.torbevo.starter;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.AssocArray;

public class Starter {

    /**
     * Call order fixes run order. Example: syncTask(A).asyncTask(B).syncTask(C) gives [[A],[B,C]].
     */
    private List<TaskGroup> taskGroups = new ArrayList<>();
    private StarterCallback callback;

    public static Starter newStarter(){
        return new Starter();
    }

    public Starter syncTask(StarterTask task){


        TaskGroup taskGroup;
        // With no group yet, a sync task creates the first one, so a chain can begin with
        // syncTask.
        if(taskGroups.size() == 0){
            taskGroup = new TaskGroup();
            taskGroups.add(taskGroup);
        }else{
            taskGroup = taskGroups.get(taskGroups.size() - 1);
        }

        taskGroup.tasks.add(task);
        Log.i("starter", "增加一个同步任务："+task.getClass().getSimpleName());
        return this;
    }

    /**
     * A new group gives this task its own thread, but it still waits for every earlier task to
     * succeed, so groups never run side by side.
     */
    public Starter asyncTask(StarterTask task){
        TaskGroup taskGroup = new TaskGroup();
        taskGroups.add(taskGroup);
        taskGroup.tasks.add(task);

        Log.i("starter", "增加一个异步任务："+task.getClass().getSimpleName());
        return this;
    }

    public Starter start(Application application, StarterCallback callback){
        start(application, 0, callback);
        return this;
    }

    /**
     * Position counts tasks across all groups from 0, and each successful task makes the call for
     * the next position from inside its own callback.
     */
    private void start(final Application application, final int startPosition, final StarterCallback callback){
        Log.i("starter", "启动任务："+startPosition);
        final Handler handler = new Handler(Looper.getMainLooper());
        // Reached past the last task, and at once when there are no tasks. Posting moves the final
        // report to the main thread, while a failure is reported on the thread that reported it.
        if(startPosition == count()){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish(true, null, null);
                }
            });
        }else{
            int[] pos = find(startPosition);
            if(pos != null){
                int tgIndex = pos[0];
                int tIndex = pos[1];
                final StarterTask task = taskGroups.get(tgIndex).tasks.get(tIndex);
                Log.i("starter", "启动任务："+task.getClass().getSimpleName());
                // the first task of a group starts a new thread, the rest run on the thread of the previous one
                if(tIndex == 0){
                    if(task.isDone()){
                        callback.onFinish(true, null, null);
                        start(application, startPosition + 1, callback);
                    }else{
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("starter", "启动任务："+"新线程");
                                task.doTask(application, new StarterCallback() {
                                    @Override
                                    public void onFinish(boolean success, @Nullable AssocArray data, @Nullable Throwable error) {
                                        if(success){
                                            // The done flag stays on the task object, so a later
                                            // run skips this task.
                                            task.setDone(true);
                                            start(application, startPosition + 1, callback);
                                        }else{
                                            callback.onFinish(false, data, error);
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                }else{
                    Log.i("starter", "启动任务："+"上一个线程");
                    if(task.isDone()){
                        callback.onFinish(true, null, null);
                        start(application, startPosition + 1, callback);
                    }else{
                        task.doTask(application, new StarterCallback() {
                            @Override
                            public void onFinish(boolean success, @Nullable AssocArray data, @Nullable Throwable error) {
                                if(success){
                                    task.setDone(true);
                                    start(application, startPosition + 1, callback);
                                }else{
                                    callback.onFinish(false, data, error);
                                }
                            }
                        });
                    }
                }
            }else{
                callback.onFinish(false, null, new RuntimeException("没找到任务坐标："+startPosition));
            }
        }
    }

    // maps a flat task position to {group index, task index}
    private int[] find(int position){
        // Starts at -1 so the first task compared is position 0. Example: with [[A],[B,C]],
        // position 2 gives {1,1}, and any position beyond the total gives null.
        int l = -1;
        for(int i = 0; i < taskGroups.size(); i++){
            for(int j = 0; j < taskGroups.get(i).tasks.size(); j ++){
                l++;
                if(l== position){
                    return new int[]{i, j};
                }
            }
        }
        return null;
    }

    private int count(){
        int l = 0;
        for(int i = 0; i < taskGroups.size(); i++){
            for(int j = 0; j < taskGroups.get(i).tasks.size(); j ++){
                l++;
            }
        }
        return l;
    }
}
