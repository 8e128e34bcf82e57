/*
 * Runs one piece of UI work on whichever thread calls run, picking the work from the constructor
 * used. The screen constructor shows a screen directly. If a transition is given, it instead waits
 * until the screen reports ready and then installs the transition as its background painter. The
 * task constructor picks by mode: run and notify a waiter, run and capture any RuntimeException,
 * poll until done, flush the display, or serve as a pool worker. enqueue feeds a static
 * first-in-first-out queue shared by up to maxThreads worker threads and starts a new worker only
 * when none is idle.
 */
package unnamed;

import java.util.Vector;

final class BlockingTask implements Runnable {
   private static final Object queueLock = new Object();
   private static Vector queue = new Vector();
   private static int threadCount = 0;
   private static int maxThreads = 3;
   /**
    * Counts workers blocked in queueLock.wait(); enqueue starts a new thread only while this is
    * zero.
    */
   private static int idleThreads = 0;
   private Runnable task;
   private int mode;
   private RuntimeException error;
   private boolean done = false;
   private Screen screen;
   private TileSource transition;
   private boolean reverse;

   public BlockingTask(Screen screen, TileSource transition, boolean reverse) {
      this.screen = screen;
      this.transition = transition;
      this.reverse = reverse;
   }

   public BlockingTask(Runnable task, int mode) {
      this.task = task;
      this.mode = mode;
   }

   public final RuntimeException getError() {
      return this.error;
   }

   public final boolean isDone() {
      return this.done;
   }

   public final void run() {
      if(this.screen != null) {
         if(this.transition == null) {
            Display.getInstance().show(this.screen, this.reverse);
            return;
         }

         // wait until the screen is ready before applying the transition
         Alerts alert = (Alerts)this.screen;
         // Polls every 40 ms under Display.lock and ignores interrupts; the cast above requires
         // any screen paired with a transition to be an Alerts.
         while(!alert.isReady()) {
            try {
               synchronized(Display.lock) {
                  Display.lock.wait(40L);
               }
            } catch (InterruptedException e) {
            }
         }

         this.screen.getStyle().setBgPainter(this.transition);
      } else {
         switch(this.mode) {
         case 0:
            this.task.run();
            // done is set before the notify, so a thread woken on Display.lock already sees it.
            this.done = true;
            synchronized(Display.lock) {
               Display.lock.notify();
               break;
            }
         case 1:
            try {
               this.task.run();
               break;
            } catch (RuntimeException e) {
               this.error = e;
               break;
            }
         case 2:
            while(!this.done) {
               synchronized(Display.lock) {
                  try {
                     Display.lock.wait(10L);
                  } catch (InterruptedException e) {
                     e.printStackTrace();
                  }
               }
            }
            break;
         case 3:
            Display.getInstance().flush();
            break;
         case 4:
            // worker loop: runs queued tasks, waiting while the queue is empty
            while(true) {
               Runnable next = null;
               synchronized(queueLock) {
                  if(queue.size() > 0) {
                     next = (Runnable)queue.elementAt(0);
                     queue.removeElementAt(0);
                  } else {
                     try {
                        ++idleThreads;
                        queueLock.wait();
                        --idleThreads;
                     } catch (InterruptedException e) {
                        e.printStackTrace();
                     }
                  }
               }

               if(next != null) {
                  // Runs outside queueLock so other threads can enqueue while it works. Tasks are
                  // taken first in, first out. A task that throws is reported and the worker
                  // goes on to the next.
                  try {
                     next.run();
                  } catch (RuntimeException e) {
                     e.printStackTrace();
                  }
               }
            }
         default:
            break;
         }
      }

      // Not reached after the early return for a screen without a transition, nor from mode 4,
      // whose loop never exits.
      this.done = true;
   }

   static void enqueue(Runnable runnable) {
      // A worker is added only when none is counted idle and fewer than maxThreads have started;
      // threadCount only grows, so once it reaches three, later calls just queue the task. Workers
      // are named invokeAndBlock1, invokeAndBlock2 and so on.
      if(idleThreads == 0 && threadCount < maxThreads) {
         ++threadCount;
         (new Thread(new BlockingTask((Runnable)null, 4), "invokeAndBlock" + threadCount)).start();
      }

      synchronized(queueLock) {
         queue.addElement(runnable);
         queueLock.notify();
      }
   }
}
