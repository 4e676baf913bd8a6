package com.dortanex.integration.supplier.utilities.osgi.configuration;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs an object's configuration tasks with values from a configuration map and retries the ones
 * that fail.
 * <p>
 * A task is a public method of the {@link #runningTasksFrom(Object) task object} that has at least
 * one parameter and whose parameters all carry {@link ConfigKey}; each parameter receives the map's
 * value for its key as it is (null when the key is absent). Other methods, zero-argument ones
 * included, are never run.
 * <p>
 * {@link #start()} runs every task once on the calling thread. A task that throws is logged and run
 * again after the retry period (an ISO-8601 duration, {@link Duration#parse}) on a daemon thread,
 * until it succeeds. {@link #update(Map)} takes new values, cancels any pending retry and runs all
 * tasks again; {@link #stop()} ends the retries. Retries run with the context class loader of the
 * thread that called {@link #configure(Object)}.
 */
public class ConfigurationUtility {

	private static final Logger logger = Logger.getLogger(ConfigurationUtility.class.getName());

	private final ScheduledExecutorService scheduler;
	private Object taskObject;
	private Map<String, ?> values = new HashMap<String, Object>();
	private Duration retryPeriod;
	private List<Method> tasks = new ArrayList<Method>();
	/** Counts start/update calls; a retry from an older run is dropped. */
	private int generation;
	private ScheduledFuture<?> pendingRetry;
	private volatile boolean stopped;

	private ConfigurationUtility(Object target) {
		taskObject = target;
		final ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
		scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "ConfigurationUtility retry (" + target.getClass().getName() + ")");
			t.setDaemon(true);
			t.setContextClassLoader(contextLoader);
			return t;
		});
	}

	/**
	 * @param target the object being configured; also the task object unless
	 *            {@link #runningTasksFrom(Object)} names another
	 */
	public static ConfigurationUtility configure(Object target) {
		return new ConfigurationUtility(target);
	}

	public synchronized ConfigurationUtility usingValues(Map<String, ?> configuration) {
		values = configuration == null ? new HashMap<String, Object>() : new HashMap<String, Object>(configuration);
		return this;
	}

	public synchronized ConfigurationUtility runningTasksFrom(Object taskObject) {
		this.taskObject = taskObject;
		return this;
	}

	/**
	 * @param isoDuration e.g. "PT15S"
	 */
	public synchronized ConfigurationUtility retryOnFailureEvery(String isoDuration) {
		retryPeriod = Duration.parse(isoDuration);
		return this;
	}

	/**
	 * Runs all tasks once; failed ones are retried in the background.
	 */
	public synchronized ConfigurationUtility start() {
		tasks = findTasks(taskObject);
		if (tasks.isEmpty()) {
			logger.warning("No configuration tasks found on " + taskObject.getClass().getName());
		}
		run(tasks, ++generation);
		return this;
	}

	/**
	 * Replaces the values, cancels a pending retry and runs all tasks again.
	 */
	public synchronized void update(Map<String, ?> configuration) {
		usingValues(configuration);
		if (pendingRetry != null) {
			pendingRetry.cancel(false);
		}
		run(tasks, ++generation);
	}

	/**
	 * Ends the retries; a task already running is interrupted.
	 */
	public void stop() {
		stopped = true;
		scheduler.shutdownNow();
	}

	private static List<Method> findTasks(Object taskObject) {
		List<Method> found = new ArrayList<Method>();
		for (Method m : taskObject.getClass().getMethods()) {
			if (m.getParameterCount() > 0 && Arrays.stream(m.getParameterAnnotations()).allMatch(a -> configKey(a) != null)) {
				found.add(m);
			}
		}
		found.sort(Comparator.comparing(Method::toString));
		return found;
	}

	private static ConfigKey configKey(Annotation[] annotations) {
		for (Annotation a : annotations) {
			if (a instanceof ConfigKey) {
				return (ConfigKey) a;
			}
		}
		return null;
	}

	/** Runs the tasks with the current values and schedules a retry of those that fail. Caller holds the lock. */
	private void run(List<Method> toRun, int runGeneration) {
		List<Method> failed = new ArrayList<Method>();
		for (Method task : toRun) {
			Annotation[][] annotations = task.getParameterAnnotations();
			Object[] args = new Object[annotations.length];
			for (int i = 0; i < args.length; i++) {
				args[i] = values.get(configKey(annotations[i]).value());
			}
			try {
				task.invoke(taskObject, args);
				logger.fine("Configuration task " + task.getName() + " succeeded");
			} catch (InvocationTargetException e) {
				failed.add(task);
				logger.log(Level.WARNING, "Configuration task " + task.getName() + " failed", e.getCause());
			} catch (IllegalAccessException | IllegalArgumentException e) {
				failed.add(task);
				logger.log(Level.WARNING, "Configuration task " + task.getName() + " could not be run", e);
			}
		}
		if (failed.isEmpty() || stopped) {
			return;
		}
		if (retryPeriod == null) {
			logger.warning("No retry period set; failed configuration tasks are not retried");
			return;
		}
		logger.info("Retrying " + failed.size() + " failed configuration task(s) in " + retryPeriod);
		try {
			pendingRetry = scheduler.schedule(() -> retry(failed, runGeneration), retryPeriod.toNanos(), TimeUnit.NANOSECONDS);
		} catch (RejectedExecutionException e) {
			// stopped meanwhile
		}
	}

	private synchronized void retry(List<Method> failed, int runGeneration) {
		if (runGeneration == generation && !stopped) {
			run(failed, runGeneration);
		}
	}
}
