/*
 * Static logging front end that passes each call to every planted Tree, so calls do nothing until
 * one is planted. The forest tree reads the volatile trees array once and loops over it. plant
 * rebuilds that array from treeList, so log calls that are running keep iterating their own
 * snapshot. Each Tree drops or formats the message, appends any stack trace, takes the tag set for
 * the current thread and hands the result to its log method. LogTree writes the result to
 * android.util.Log.
 */
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NonNls;

public final class AppLogger {
    /**
     * Shared empty array; trees starts with this value before any plant.
     */
    private static final Tree[] NO_TREES = new Tree[0];
    private static final List<Tree> treeList = new ArrayList<>();
    /**
     * Snapshot of treeList. plant replaces it with a new array and nothing changes it in place.
     */
    private static volatile Tree[] trees;
    /**
     * Dispatcher whose public methods loop over trees instead of logging themselves.
     */
    private static final Tree forest;

    public static void logDebug(@NonNls String message, Object... args) {
        forest.debug(message, args);
    }

    public static void logException(Throwable exception, @NonNls String message, Object... args) {
        forest.error(exception, message, args);
    }

    public static void logInfo(@NonNls String message, Object... args) {
        forest.info(message, args);
    }

    public static void logErrorMessage(@NonNls String message, Object... args) {
        forest.errorMessage(message, args);
    }

    public static void debug(@NonNls String message, Object... args) {
        forest.debug(message, args);
    }

    /**
     * Logs at debug priority with no format arguments, so '%' in the message is printed literally.
     */
    public static void log(@NonNls String message) {
        forest.debug(message);
    }

    public static void d(@NonNls String message) {
        forest.debug(message);
    }

    /**
     * Same as debug: the message is formatted with args when any are given.
     */
    public static void a(@NonNls String message, Object... args) {
        forest.debug(message, args);
    }

    /**
     * Logs the message under the given tag; the message is not formatted.
     */
    public static void logDebugWithTag(String tag, @NonNls String message) {
        // Sets the tag on every tree for the current thread only. Each tree clears its tag when it
        // next writes a message, so the tag covers this one message. If the message is null or
        // empty, nothing is written and the tag stays set for the next message logged on this
        // thread.
        for (Tree tree : trees) {
            tree.explicitTag.set(tag);
        }
        // No args are passed, so the message skips String.format and a '%' in it is kept as
        // written.
        forest.debug(message);
    }

    /**
     * Adds a tree; until one is added, every call does nothing.
     */
    public static void plant(Tree tree) {
        treeList.add(tree);
        // Copying to a new array after each add means a dispatcher already looping over the old
        // array is not affected by the change.
        trees = treeList.toArray(new Tree[treeList.size()]);
    }

    static {
        trees = NO_TREES;
        forest = new Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // The forest overrides every public logging method to delegate to the planted
                // trees, so the base prepareLog path, which ends here, is not reached through
                // them.
                throw new AssertionError("Missing override for log method.");
            }

            public void debug(String message, Object... args) {
                // The volatile field is read once, so the whole loop uses one array even if plant
                // runs meanwhile.
                Tree[] forestTrees = trees;
                for (Tree tree : forestTrees) {
                    tree.debug(message, args);
                }

            }

            public void error(Throwable t, String message, Object... args) {
                Tree[] forestTrees = trees;
                for (Tree tree : forestTrees) {
                    tree.error(t, message, args);
                }

            }

            public void info(String message, Object... args) {
                Tree[] forestTrees = trees;
                for (Tree tree : forestTrees) {
                    tree.info(message, args);
                }

            }

            public void errorMessage(String message, Object... args) {
                Tree[] forestTrees = trees;
                for (Tree tree : forestTrees) {
                    tree.errorMessage(message, args);
                }

            }
        };
    }

    public abstract static class Tree {
        /**
         * One-shot tag for each thread: logDebugWithTag sets it and consumeTag clears it.
         */
        private final ThreadLocal<String> explicitTag = new ThreadLocal();

        /**
         * Writes the full stack trace, causes included, into a string; the buffer starts at 256
         * chars and grows as needed.
         */
        private String stackTraceToString(Throwable t) {
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }

        /**
         * Priorities follow the android.util.Log constants: 3 debug, 4 info, 6 error. Nothing is
         * built when isLoggable rejects the priority.
         */
        private void prepareLog(int priority, Throwable t, String message, Object... args) {
            if (this.isLoggable(priority)) {
                // An empty message counts as no message, so only a throwable's stack trace can be
                // logged then.
                if (message != null && message.length() == 0) {
                    message = null;
                }

                if (message == null) {
                    if (t == null) {
                        // Neither message nor throwable: return without logging and without
                        // consuming the tag.
                        return;
                    }

                    message = this.stackTraceToString(t);
                } else {
                    // Formats only when args are present. For example, ("%d items", 3) becomes "3
                    // items", while "100%" with no args is left as it is.
                    if (args.length > 0) {
                        message = String.format(message, args);
                    }

                    if (t != null) {
                        // The stack trace goes on its own line after the message text.
                        message = message + "\n" + this.stackTraceToString(t);
                    }
                }

                // The tag is taken only after the message is built, so only a message that is
                // actually logged uses up the tag.
                String tag = this.consumeTag();
                this.log(priority, tag, message, t);
            }
        }

        /**
         * Returns this thread's tag, or null, and removes it so it applies to a single message.
         */
        String consumeTag() {
            String tag = this.explicitTag.get();
            if (tag != null) {
                this.explicitTag.remove();
            }

            return tag;
        }

        protected abstract void log(int priority, String tag, String message, Throwable t);

        public void debug(String message, Object... args) {
            this.prepareLog(3, null, message, args);
        }

        public void error(Throwable t, String message, Object... args) {
            this.prepareLog(6, t, message, args);
        }

        /**
         * Subclasses can override this to filter by priority; the default logs every priority.
         */
        protected boolean isLoggable(int priority) {
            return true;
        }

        public void info(String message, Object... args) {
            this.prepareLog(4, null, message, args);
        }

        public void errorMessage(String message, Object... args) {
            this.prepareLog(6, null, message, args);
        }
    }

    /**
     * Prints to android.util.Log, under the tag given for the call or else "AppLogger".
     */
    public static class LogTree extends Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Falls back to "AppLogger" when no tag was set for this thread.
            Log.println(priority, tag == null ? "AppLogger" : tag, message);
        }
    }
}
