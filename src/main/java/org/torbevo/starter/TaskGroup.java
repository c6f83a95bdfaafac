package org.torbevo.starter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tasks that run one after another on one thread, in order.
 */
public class TaskGroup {
    List<StarterTask> tasks = new ArrayList<>();
}
