/*
 * Drives the coroutine helpers in CommonUtils with hand-built continuations. done() records each
 * result that reaches a completion in got, and the asserts read got to see when, and with what
 * value, a helper resumed. The static n is shared by Gen and lazy(), so each test that reads it
 * resets it first.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.CommonUtils.*;

import java.util.*;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;

public class CoroutineJobsTest {
    static int n;
    List<Object> got = new ArrayList<>();
    /**
     * Neither context holds an interceptor: the lambda one answers null for every key.
     */
    CoroutineContext[] ctxs = {EmptyCoroutineContext.INSTANCE, k -> null};

    Continuation done(CoroutineContext c) {
        return new Continuation() {
            public CoroutineContext getContext() { return c; }
            public void resumeWith(Object r) { got.add(r); }
        };
    }

    /**
     * invokeSuspend returns its input, so a resumed value reaches done(null) unchanged.
     */
    class Step extends ContinuationImpl {
        Step(CoroutineContext x) { super(done(null), x); }
        public Object invokeSuspend(Object r) { return r; }
    }

    // A compiled suspend lambda yielding 1, 2, 3; n is the last value computed.
    static class Gen extends BaseContinuation {
        SequenceIterator it;
        int i;
        Gen(Continuation c, Object it) { super(c); this.it = (SequenceIterator) it; }
        public Continuation create(Continuation c, Object r) { return new Gen(c, r); }
        public Object invokeSuspend(Object r) { return i < 3 ? it.yieldValue(n = ++i, this) : null; }
    }

    @Test public void delegate() {
        List<Runnable> q = new ArrayList<>();
        Step s = new Step(new ContinuationInterceptor(q::add)), p = new Step(ctxs[0]);
        Continuation d = getOrCreateDelegate(s), o = done(null);
        assertSame(d, getOrCreateDelegate(s));
        // With q::add as interceptor the resume is only queued, and got stays empty until the
        // queued task runs.
        d.resumeWith(7);
        assertTrue(got.isEmpty());
        q.get(0).run();
        assertEquals(List.of(7), got);
        // With no interceptor, or for a continuation that is not a ContinuationImpl, the delegate
        // is the continuation itself.
        assertSame(p, getOrCreateDelegate(p));
        assertSame(o, getOrCreateDelegate(o));
    }

    @Test public void start() {
        for (CoroutineContext x : ctxs) {
            // The block runs at once on the calling thread and gets x as r. It returns x, and
            // startCoroutine hands that value back.
            assertSame(x, startCoroutine((r, k) -> got.add(Thread.currentThread()) && got.add(k) ? r : null, x, done(x)));
            Continuation c = (Continuation) got.get(1);
            assertSame(x, c.getContext());
            c.resumeWith(5);
            assertEquals(List.of(Thread.currentThread(), c, 5), got);
            got.clear();
        }
    }

    @Test public void operator() {
        Continuation rc = done(null);
        for (CoroutineContext x : ctxs) {
            // Creating the flow runs nothing. The first resume runs the block with rc and the flow
            // itself, and SUSPENDED keeps the completion waiting. The second resume passes 5
            // through, and a third throws.
            Continuation f = createOperatorFlow(rc, done(x), (r, k) -> got.add(r) && got.add(k) ? SharedObject.SUSPENDED : null);
            assertTrue(got.isEmpty());
            f.resumeWith(null);
            f.resumeWith(5);
            assertEquals(List.of(rc, f, 5), got);
            assertThrows(IllegalStateException.class, () -> f.resumeWith(6));
            got.clear();
        }
        // A block that is a BaseContinuation goes through its create, which gets rc as completion.
        assertSame(rc, ((Gen) createOperatorFlow(null, rc, new Gen(null, null))).completion);
    }

    @Test public void sequence() {
        Iterator<Object> it = createDerivedState(new Gen(null, null));
        n = 0;
        for (int i = 1; i < 4; i++) {
            // n trails the value next() returns by one, so each value is computed only when asked
            // for.
            assertEquals(i - 1, n);
            assertEquals(i, it.next());
        }
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test public void lazy() throws Exception {
        n = 0;
        Func0 f = () -> {
            n++;
            LockSupport.parkNanos(50_000_000);
            return new Object();
        };
        List<LazyValue> vs = new ArrayList<>();
        for (LazyMode m : LazyMode.values()) vs.add(createScopeForMode(m, f));
        vs.add(createLazyWrapper(f));
        // This thread races the main thread on the first mode's value. n reaching only 1, and got
        // holding the same object, show that f ran once for both.
        Thread t = new Thread(() -> got.add(vs.get(0).getValue()));
        t.start();
        for (int i = 0; i < 4; i++) {
            assertSame(vs.get(i).getValue(), vs.get(i).getValue());
            assertEquals(i + 1, n);
        }
        t.join();
        assertEquals(List.of(vs.get(0).getValue()), got);
    }
}
