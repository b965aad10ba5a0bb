/*
 * Gathers static helpers for an Android app that uses Jetpack Compose and also runs as an Xposed
 * hook. The helpers fall into a few groups: text-layout geometry (mapping a horizontal range to a
 * character offset through bidi runs, and binary searches over paragraph and line lists),
 * composable functions and remember helpers, and coroutine, lazy-value and integer-range
 * primitives. There are also numeric packing and clamping utilities and a foreground-service hook.
 * The class keeps no mutable state of its own. Each composable depends on its Composer calls
 * (start/end groups, rememberedValue/updateRememberedValue pairs) running in the same order on
 * every recomposition. setupForeground2 and tryStartForegroundService2 work as a pair, linked by
 * the explicit_foreground intent extra.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.ServiceStartNotAllowedException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.BaseBundle;
import android.os.Build;
import android.os.PowerManager;
import android.text.Layout;
import android.util.Log;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import de.robv.android.xposed.XposedBridge;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Abstract and made up only of static members, so callers use it through the class name and never
 * create an instance of it.
 */
public abstract class CommonUtils {
    public static final float defaultSize = 64.0F;

    // Walks the bidi runs of a line and returns the first (or, for the reverse search, the last) segment offset
    // whose bounds satisfy the given predicate against the container rectangle, or -1 if none does.
    public static final int findOffsetInHorizontalRange(TextLayoutHelper manager, Layout layout, LineBidiHelper lineInfo,
            int lineIndex, RectF containerRect, SegmentFinder iterator, IndexedFunction2 inclusionStrategy, boolean searchForward) {
        // The forward search (searchForward true) returns the start offset of the matching
        // segment. The reverse search returns the exclusive end offset of its matching segment. A
        // line with no characters returns -1 without calling inclusionStrategy.
        int lineTop = layout.getLineTop(lineIndex);
        // lineTop and lineBottom set the fixed vertical extent of every segment rectangle that is
        // passed to inclusionStrategy further down.
        int lineBottom = layout.getLineBottom(lineIndex);
        int lineStart = layout.getLineStart(lineIndex);
        int lineEnd = layout.getLineEnd(lineIndex);
        if (lineStart != lineEnd) {
            // positions keeps two floats per character of the line: the left edge at 2 * (offset -
            // lineStart) and the right edge at the next slot. For a line covering offsets 10..14
            // the array has 8 entries, and character 12 uses slots 4 and 5.
            int positionCount = (lineEnd - lineStart) * 2;
            float[] positions = new float[positionCount];
            Layout helperLayout = manager.layout;
            int offset = helperLayout.getLineStart(lineIndex);
            int endOffset = manager.getLineEnd(lineIndex);
            // The line bounds are read again from the manager's layout, which may differ from
            // layout, so this guard checks that those characters also fit in the array sized from
            // layout's line.
            if (positionCount < (endOffset - offset) * 2) {
                PreconditionErrors.throwIllegalArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
            }
            HorizontalPositionFinder finder = new HorizontalPositionFinder(manager);
            // For an RTL character the position at its own offset is taken as its right edge, and
            // for an LTR character as its left edge. The last argument passed to getHorizontal is
            // true exactly when the character's direction matches the paragraph's direction, as
            // the four branches show.
            boolean ltrParagraph = helperLayout.getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT;
            int index = 0;
            for (; offset < endOffset; offset++) {
                boolean rtlChar = helperLayout.isRtlCharAt(offset);
                float left;
                float right;
                if (ltrParagraph && !rtlChar) {
                    left = finder.getHorizontal(offset, false, false, true);
                    right = finder.getHorizontal(offset + 1, true, true, true);
                } else if (ltrParagraph && rtlChar) {
                    right = finder.getHorizontal(offset, false, false, false);
                    left = finder.getHorizontal(offset + 1, true, true, false);
                } else if (rtlChar) {
                    right = finder.getHorizontal(offset, false, false, true);
                    left = finder.getHorizontal(offset + 1, true, true, true);
                } else {
                    left = finder.getHorizontal(offset, false, false, false);
                    right = finder.getHorizontal(offset + 1, true, true, false);
                }
                positions[index] = left;
                positions[index + 1] = right;
                index += 2;
            }

            // The runs come from lineInfo's layout. createLineBidi takes offsets relative to the
            // paragraph start, so the run starts and limits are shifted back by runLineStart. For
            // example, with a paragraph at 100 and a line at 120..140 the call is
            // createLineBidi(20, 40), and a run start of 0 becomes 120.
            Layout bidiLayout = lineInfo.layout;
            int runLineStart = bidiLayout.getLineStart(lineIndex);
            int runLineEnd = bidiLayout.getLineEnd(lineIndex);
            int paragraph = lineInfo.getParagraphForOffset(runLineStart, false);
            int paragraphStart = lineInfo.getParagraphStart(paragraph);
            Bidi bidi = lineInfo.getParagraphBidi(paragraph);
            Bidi lineBidi;
            BidiRun[] runs;
            if (bidi != null && (lineBidi = bidi.createLineBidi(runLineStart - paragraphStart, runLineEnd - paragraphStart)) != null) {
                int runCount = lineBidi.getRunCount();
                runs = new BidiRun[runCount];
                for (int run = 0; run < runCount; run++) {
                    // An odd bidi embedding level marks a right-to-left run.
                    runs[run] = new BidiRun(lineBidi.getRunStart(run) + runLineStart, lineBidi.getRunLimit(run) + runLineStart,
                            lineBidi.getRunLevel(run) % 2 == 1);
                }
            } else {
                // When no paragraph Bidi or line Bidi is available, the whole line is treated as
                // one run, with its direction taken from its first character.
                runs = new BidiRun[]{new BidiRun(runLineStart, runLineEnd, bidiLayout.isRtlCharAt(runLineStart))};
            }

            // A forward search visits runs from 0 up to the last run. A reverse search visits them
            // from the last run down to 0, so it finds the rightmost-in-logical-order match first.
            IntProgression progression;
            if (searchForward) {
                progression = new IntRange(0, runs.length - 1, 1);
            } else {
                int lastRun = runs.length - 1;
                progression = new IntProgression(lastRun, 0, -1);
            }

            int runIndex = progression.first;
            int lastIndex = progression.last;
            int step = progression.step;
            // An empty runs array gives an empty progression; the loop is then skipped and the
            // method returns -1.
            if (step > 0 && runIndex <= lastIndex || step < 0 && lastIndex <= runIndex) {
                while (true) {
                    BidiRun run = runs[runIndex];
                    boolean rtl = run.isRtl;
                    int start = run.start;
                    int end = run.end;
                    float runLeft;
                    // In an RTL run the visual left edge belongs to the logically last character
                    // and the right edge to the logically first, so the two ends are swapped
                    // compared with an LTR run.
                    if (rtl) {
                        runLeft = positions[(end - 1 - lineStart) * 2];
                    } else {
                        runLeft = positions[(start - lineStart) * 2];
                    }

                    float runRight;
                    if (rtl) {
                        runRight = getRightEdgeFromArray(start, lineStart, positions);
                    } else {
                        runRight = getRightEdgeFromArray(end - 1, lineStart, positions);
                    }

                    float rectLeft = containerRect.left;
                    search:
                    {
                        if (searchForward) {
                            // A run is examined only if it overlaps the container horizontally,
                            // meaning runRight >= rect.left and runLeft <= rect.right. Any other
                            // run falls through to start = -1 and the next run is tried.
                            if (runRight >= rectLeft) {
                                float rectRight = containerRect.right;
                                if (runLeft <= rectRight) {
                                    int firstOffset;
                                    // If the container already covers the run's leading visual
                                    // edge, the search starts at the run's first character.
                                    // Otherwise a binary search finds the character that contains
                                    // the container's leading edge.
                                    if (!rtl && rectLeft <= runLeft || rtl && rectRight >= runRight) {
                                        firstOffset = start;
                                    } else {
                                        int high = end;
                                        int low = start;
                                        // The loop narrows low and high until they are adjacent.
                                        // Example for LTR: run 0..8 with left edges 0, 10, ..., 70
                                        // and rect.left 35. mid 4 (40 > 35) gives high 4, mid 2
                                        // (20) gives low 2, mid 3 (30) gives low 3, so firstOffset
                                        // is 3, the character spanning 30..40.
                                        while (high - low > 1) {
                                            int mid = (high + low) / 2;
                                            float position = positions[(mid - lineStart) * 2];
                                            if (!rtl && position > containerRect.left || rtl && position < containerRect.right) {
                                                high = mid;
                                                continue;
                                            }
                                            low = mid;
                                        }
                                        firstOffset = rtl ? high : low;
                                    }

                                    // Snapping to the segment that ends after firstOffset and then
                                    // back to that segment's start aligns the search with the
                                    // iterator's boundaries. A start before the run is clamped to
                                    // the run start, and an end past the run is clamped to the run
                                    // end.
                                    int segmentEnd = iterator.nextEndBoundary(firstOffset);
                                    if (segmentEnd != -1) {
                                        int segmentStart = iterator.previousStartBoundary(segmentEnd);
                                        if (segmentStart < end) {
                                            if (segmentStart >= start) {
                                                start = segmentStart;
                                            }

                                            if (segmentEnd > end) {
                                                segmentEnd = end;
                                            }

                                            RectF segmentRect = new RectF(0.0F, lineTop, 0.0F, lineBottom);

                                            // Each pass tests one segment's box. The loop ends
                                            // when inclusionStrategy accepts a box or when the
                                            // next start boundary is missing or lies outside the
                                            // run.
                                            while (true) {
                                                segmentRect.left = rtl
                                                        ? positions[(segmentEnd - 1 - lineStart) * 2]
                                                        : positions[(start - lineStart) * 2];
                                                float segmentRight;
                                                if (rtl) {
                                                    segmentRight = getRightEdgeFromArray(start, lineStart, positions);
                                                } else {
                                                    // For LTR the exclusive segmentEnd is decremented so
                                                    // that its last character's right edge can be read.
                                                    // It is reassigned from the iterator before the next
                                                    // pass.
                                                    segmentEnd--;
                                                    segmentRight = getRightEdgeFromArray(segmentEnd, lineStart, positions);
                                                }

                                                segmentRect.right = segmentRight;
                                                // inclusionStrategy decides whether this segment's box
                                                // counts as a hit against the container. The first
                                                // hit ends the search, with start holding the
                                                // answer.
                                                if ((Boolean) inclusionStrategy.invoke(segmentRect, containerRect)) {
                                                    break search;
                                                }

                                                // Advancing by the iterator's start boundaries,
                                                // rather than by single characters, keeps each
                                                // tested box equal to a whole segment.
                                                start = iterator.nextStartBoundary(start);
                                                if (start == -1 || start >= end) {
                                                    break;
                                                }

                                                segmentEnd = iterator.nextEndBoundary(start);
                                                if (segmentEnd > end) {
                                                    segmentEnd = end;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Reached when this run yields no accepted segment. Setting start to
                            // -1 makes the check after the block move on to the next run.
                            start = -1;
                        } else {
                            reverseSearch:
                            {
                                if (runRight >= rectLeft) {
                                    float rectRight = containerRect.right;
                                    if (runLeft <= rectRight) {
                                        int lastOffset;
                                        // This mirrors the forward case. If the container covers
                                        // the run's trailing visual edge, the search begins at the
                                        // run's last character. Otherwise a binary search finds
                                        // the character under the container's trailing edge.
                                        if (!rtl && rectRight >= runRight || rtl && rectLeft <= runLeft) {
                                            lastOffset = end - 1;
                                        } else {
                                            int high = end;
                                            int low = start;
                                            while (high - low > 1) {
                                                int mid = (high + low) / 2;
                                                float position = positions[(mid - lineStart) * 2];
                                                if (!rtl && position > containerRect.right || rtl && position < containerRect.left) {
                                                    high = mid;
                                                    continue;
                                                }
                                                low = mid;
                                            }
                                            lastOffset = rtl ? high : low;
                                        }

                                        // previousStartBoundary(lastOffset + 1) gives the start of
                                        // the segment that contains lastOffset. The matching end
                                        // is then clamped into the run.
                                        int segmentStart = iterator.previousStartBoundary(lastOffset + 1);
                                        if (segmentStart != -1) {
                                            int segmentEnd = iterator.nextEndBoundary(segmentStart);
                                            if (segmentEnd > start) {
                                                if (segmentStart < start) {
                                                    segmentStart = start;
                                                }

                                                if (segmentEnd <= end) {
                                                    // end holds the exclusive end of the segment being
                                                    // tested, and it becomes the returned offset once a
                                                    // box is accepted.
                                                    end = segmentEnd;
                                                }

                                                RectF segmentRect = new RectF(0.0F, lineTop, 0.0F, lineBottom);

                                                while (true) {
                                                    segmentRect.left = rtl
                                                            ? positions[(end - 1 - lineStart) * 2]
                                                            : positions[(segmentStart - lineStart) * 2];
                                                    segmentRect.right = rtl
                                                            ? getRightEdgeFromArray(segmentStart, lineStart, positions)
                                                            : getRightEdgeFromArray(end - 1, lineStart, positions);
                                                    if ((Boolean) inclusionStrategy.invoke(segmentRect, containerRect)) {
                                                        break reverseSearch;
                                                    }

                                                    // Stepping back by end boundaries visits segments
                                                    // right to left in logical order. The loop stops
                                                    // once end reaches the run start or the iterator has
                                                    // no earlier boundary.
                                                    end = iterator.previousEndBoundary(end);
                                                    if (end == -1 || end <= start) {
                                                        break;
                                                    }

                                                    segmentStart = iterator.previousStartBoundary(end);
                                                    if (segmentStart < start) {
                                                        segmentStart = start;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // A miss in this run sets end to -1, which start takes on below,
                                // so one non-negative check handles both search directions.
                                end = -1;
                            }

                            start = end;
                        }
                    }

                    if (start >= 0) {
                        return start;
                    }

                    // Once the last run in the progression has been tried without a match, -1 is
                    // returned instead of stepping past the array.
                    if (runIndex == lastIndex) {
                        return -1;
                    }

                    runIndex += step;
                }
            }
        }

        return -1;
    }

    /**
     * The interceptor is looked up in the continuation's context only once, and the result is
     * cached in impl.intercepted, so later calls return the same delegate. When the context has no
     * interceptor, impl itself is cached. A continuation that is not a ContinuationImpl is
     * returned unchanged.
     */
    public static Continuation getOrCreateDelegate(Continuation continuation) {
        ContinuationImpl impl;
        if (continuation instanceof ContinuationImpl) {
            impl = (ContinuationImpl) continuation;
        } else {
            impl = null;
        }

        if (impl != null) {
            continuation = impl.intercepted;
            if (continuation == null) {
                ContinuationInterceptor interceptor = (ContinuationInterceptor) impl.getContext().get(SharedHelpers.interceptorKey);
                Continuation delegate;
                if (interceptor != null) {
                    delegate = new InterceptedContinuation(interceptor, impl);
                } else {
                    delegate = impl;
                }

                impl.intercepted = delegate;
                return delegate;
            }
        }

        return continuation;
    }

    /**
     * The result depends on the layout state's ordinal: 1 and 3 give true, 0 and 2 give false, and
     * 4 defers to the parent recursively. A node in state 4 with no parent fails a check, and any
     * other ordinal reports an unmatched branch.
     */
    public static final boolean isNodeActive(LayoutNode node) {
        int ordinal = node.layoutDelegate.layoutState.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return false;
                }

                if (ordinal != 3) {
                    if (ordinal == 4) {
                        LayoutNode parent = node.getParent();
                        if (parent != null) {
                            return isNodeActive(parent);
                        }

                        ErrorFunctions.checkFailed("no parent for idle node");
                        return false;
                    }

                    ErrorFunctions.noWhenBranchMatched();
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    // True when every change has type 2, or when the event comes from a mouse or touchpad source.
    public static final boolean isPointerSourceOnly(PointerEvent event) {
        // The source checks run only at the first change whose type is not 2, and the loop then
        // either returns false or breaks with true. An empty change list returns true without
        // reading the input event.
        List changes = event.changes;
        int size = changes.size();
        int i = 0;
        while (i < size) {
            if (((PointerChange) changes.get(i)).type == 2) {
                i++;
                continue;
            }

            InputEvent inputEvent = event.getInputEvent();
            if (inputEvent == null || !inputEvent.isFromSource(InputDevice.SOURCE_MOUSE)) {
                InputEvent sourceEvent = event.getInputEvent();
                if (sourceEvent == null || !sourceEvent.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
                    return false;
                }
            }

            break;
        }

        return true;
    }

    /**
     * The iterator is passed as both receiver and completion, so block runs with the iterator as
     * its scope, and the iterator is resumed when the block finishes. The created step is stored
     * in nextStep before the iterator is returned.
     */
    public static SequenceIterator createDerivedState(Func2 block) {
        SequenceIterator iterator = new SequenceIterator();
        iterator.nextStep = createOperatorFlow(iterator, iterator, block);
        return iterator;
    }

    /**
     * The mode is chosen by ordinal: 0 builds a SynchronizedLazyValue, 1 a PublicationLazyValue
     * and 2 an UnsafeLazyValue. The last two start with value set to SharedObject.DEFAULT, which
     * marks them as not yet computed until initializer runs. Any other ordinal reports an
     * unmatched branch.
     */
    public static LazyValue createScopeForMode(LazyMode mode, Func0 block) {
        SharedObject uninitialized = SharedObject.DEFAULT;
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    UnsafeLazyValue unsafeValue = new UnsafeLazyValue();
                    unsafeValue.initializer = block;
                    unsafeValue.value = uninitialized;
                    return unsafeValue;
                }

                ErrorFunctions.noWhenBranchMatched();
                return null;
            }

            PublicationLazyValue publicationValue = new PublicationLazyValue();
            publicationValue.initializer = block;
            publicationValue.value = uninitialized;
            return publicationValue;
        }

        return new SynchronizedLazyValue(block);
    }

    public static SynchronizedLazyValue createLazyWrapper(Func0 initializer) {
        return new SynchronizedLazyValue(initializer);
    }

    /**
     * Works on a packed color, not a size. Its alpha is multiplied by factor only when factor is a
     * number below 1. For example, alpha 0.8 with factor 0.5 gives 0.4. A NaN factor, or one of 1
     * or more, returns color unchanged.
     */
    public static final long scaleSizeBy(float factor, long color) {
        if (!Float.isNaN(factor) && !(factor >= 1.0F)) {
            return ColorUtils.copyWithAlpha(ColorUtils.getAlpha(color) * factor, color);
        }

        return color;
    }

    /**
     * Uses three remembered slots in a fixed order: the factory, the canScroll supplier, and the
     * StateHolder. The factory is rebuilt when any of the three float keys reports a change. The
     * holder is restored through rememberSaveable with SAVER, and the StateHolder is rebuilt
     * whenever holder or canScroll changes identity.
     */
    public static StateHolder rememberFlowState(Composer composer) {
        Object[] inputs = new Object[0];
        MultiFunction saver = SaveableHolder.SAVER;
        boolean invalid = composer.changedFloat(-Float.MAX_VALUE) | composer.changedFloat(0.0F) | composer.changedFloat(0.0F);
        Object factory = composer.rememberedValue();
        SharedObject empty = ComposerConstants.EMPTY;
        if (invalid || factory == empty) {
            factory = new IndexedFactory(1);
            composer.updateRememberedValue(factory);
        }

        SaveableHolder holder = (SaveableHolder) ComposeHelpers.rememberSaveable(inputs, saver, (Func0) factory, composer, 0);
        Object callback = composer.rememberedValue();
        if (callback == empty) {
            callback = new IndexedSupplier(0);
            composer.updateRememberedValue(callback);
        }

        Func0 canScroll = (Func0) callback;
        boolean changed = composer.changed(holder) | composer.changed(canScroll);
        Object result = composer.rememberedValue();
        if (changed || result == empty) {
            result = new StateHolder(holder, canScroll);
            composer.updateRememberedValue(result);
        }

        return (StateHolder) result;
    }

    /**
     * Leaves groups one level at a time until position falls strictly inside the current parent
     * group, or both the parent and position are 0. isNode is checked before endGroup so that it
     * tests the group being closed, and the applier moves up only when that group is a node.
     */
    public static final void seekToPosition(SlotWriter writer, NodeApplier applier, int position) {
        while (true) {
            int parent = writer.parent;
            if (position > parent && position < writer.currentGroupEnd || parent == 0 && position == 0) {
                return;
            }

            writer.skipToGroupEnd();
            if (writer.isNode(writer.parent)) {
                applier.moveUp();
            }

            writer.endGroup();
        }
    }

    /**
     * args is copied, so the remembered keys do not share the caller's array. The saver pairs a
     * save and a restore function over argSaver.
     */
    public static final Object collectArgs(Object[] args, ArgSaver argSaver, Func0 blockToInvoke, Composer composer) {
        EqualityPolicy policy = EqualityPolicy.DEFAULT;
        CapturingLambda save = new CapturingLambda(15, argSaver, policy);
        CapturedFunction restore = new CapturedFunction(24, argSaver, policy);
        MultiFunction saver = new MultiFunction(27, save, restore);
        // The copy is passed as the remember keys, and the saver combines the save and restore
        // lambdas built above.
        return ComposeHelpers.rememberSaveableArgs(Arrays.copyOf(args, args.length), saver, blockToInvoke, composer, 384);
    }

    /**
     * With the setting off, the service leaves the foreground and removes its notification
     * (stopForeground with STOP_FOREGROUND_REMOVE). With it on, a start carrying
     * explicit_foreground posts the notification. Any other start asks tryStartForegroundService2
     * to start the service again with that extra, and that second start reaches the
     * startForeground branch.
     */
    public static void setupForeground2(Service service, Intent intent) {
        XposedBridge.log("[HMSPush]  HookForegroundService  setupForeground() called");
        if (HookSettings.current.foregroundEnabled) {
            if (intent != null && intent.getBooleanExtra("explicit_foreground", false)) {
                XposedBridge.log("[HMSPush]  HookForegroundService  startForeground() called");
                String channelName;
                // The channel name is chosen by the resolved language code: code 3 selects the
                // alternate text and every other code falls back to the English name. The content
                // text below uses the same rule.
                switch (SharedHelpers.resolveLanguage(service).code) {
                    case 3:
                        channelName = "HMS Core \u8fd0\u884c\u72b6\u6001";
                        break;
                    default:
                        channelName = "HMS Core Running State";
                        break;
                }

                // Creating a channel whose id already exists does not add a second one, so this
                // runs on every start.
                NotificationChannel channel = new NotificationChannel("hms_core_service", channelName,
                        NotificationManager.IMPORTANCE_LOW);
                service.getSystemService(NotificationManager.class).createNotificationChannel(channel);
                // The icon is looked up by name among the named package's drawables. getIdentifier
                // returns 0 when no such resource exists, and in that case the platform's
                // information icon is used.
                int identifier = service.getResources()
                        .getIdentifier("update_notification_icon", "drawable", "com.huawei.hwid");
                int iconRes = identifier != 0 ? identifier : android.R.drawable.ic_dialog_info;
                Intent activityIntent = new Intent();
                activityIntent.setClassName("com.huawei.hwid", "com.huawei.hms.core.activity.JumpActivity");
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activityIntent.putExtra("hms_dummy_hooked", true);
                // An existing PendingIntent with request code 1 has its extras replaced.
                PendingIntent pIntent = PendingIntent.getActivity(service, 1, activityIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Builder builder = new Notification.Builder(service, "hms_core_service");
                // On API 31 and above the builder also gets the foreground behavior set by
                // NotificationApi31.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    NotificationApi31.applyForegroundBehavior(builder);
                }

                // The drawable is drawn into an ALPHA_8 bitmap, so only its alpha channel reaches
                // the small icon. Bitmap.createBitmap needs a positive intrinsic width and height
                // and throws otherwise.
                Drawable iconDrawable = service.getDrawable(iconRes);
                Bitmap bitmap = Bitmap.createBitmap(iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight(),
                        Bitmap.Config.ALPHA_8);
                Canvas canvas = new Canvas(bitmap);
                iconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                iconDrawable.draw(canvas);
                Notification.Builder iconBuilder = builder.setSmallIcon(Icon.createWithBitmap(bitmap))
                        .setContentIntent(pIntent);
                String contentText;
                switch (SharedHelpers.resolveLanguage(service).code) {
                    case 3:
                        contentText = "HMS Core \u6b63\u5728\u540e\u53f0\u8fd0\u884c";
                        break;
                    default:
                        contentText = "HMS Core is running in the background";
                        break;
                }

                iconBuilder.setContentText(contentText).setAutoCancel(false).build();
                // Notification.Builder setters change the builder they are called on, so
                // builder.build() here includes the small icon, content intent and text set above.
                // The fixed id means repeated calls update a single foreground notification.
                service.startForeground(11111, builder.build());
                return;
            }

            tryStartForegroundService2(service);
            return;
        }

        // Reached when the foreground setting is off, whatever extras the intent carries.
        XposedBridge.log("[HMSPush]  HookForegroundService  stopForeground() called");
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static IntProgression reverseRange(IntRange range) {
        int first = range.first;
        int last = range.last;
        int step = range.step > 0 ? 2 : -2;
        return new IntProgression(first, last, step);
    }

    public static final String getStringResource(int value, Composer composer) {
        return ((Resources) composer.consume(AndroidCompositionLocals_androidKt.c)).getString(value);
    }

    /**
     * Each long holds two floats, x in the high 32 bits and y in the low 32 bits, and the two are
     * multiplied component by component. For example, (2, 3) times (4, 0.5) gives (8, 1.5). The
     * low half is masked so that y's sign bit cannot spread into the high half.
     */
    public static final long multiplyPackedVectors(long value, long other) {
        float x = Float.intBitsToFloat((int) (value >> 32)) * Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (value & 4294967295L)) * Float.intBitsToFloat((int) (other & 4294967295L));
        long xBits = Float.floatToRawIntBits(x);
        long yBits = Float.floatToRawIntBits(y);
        return (xBits << 32) | (yBits & 4294967295L);
    }

    public static String pointerIdToString(long value) {
        return "PointerId(value=" + value + ")";
    }

    /**
     * Restarts the service named in the intent with explicit_foreground set, which makes
     * setupForeground2 take its startForeground branch. Below API 31, or when the package ignores
     * battery optimizations, the start is made directly. Otherwise the start runs inside a try,
     * and a ServiceStartNotAllowedException produces a short toast instead of a crash.
     */
    public static void tryStartForegroundService2(ContextWrapper wrapper) {
        boolean ignoringBatteryOptimizations = wrapper.getSystemService(PowerManager.class)
                .isIgnoringBatteryOptimizations("com.huawei.hwid");
        XposedBridge.log("[HMSPush]  HookForegroundService  tryStartForegroundService() called: ignoringBatteryOptimizations = "
                + ignoringBatteryOptimizations);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Intent intent = new Intent("com.huawei.hms.core.aidlservice");
            intent.setClassName("com.huawei.hwid", "com.huawei.hms.core.service.HMSCoreService");
            intent.putExtra("explicit_foreground", true);
            wrapper.startForegroundService(intent);
            return;
        }

        if (ignoringBatteryOptimizations) {
            Intent intent = new Intent("com.huawei.hms.core.aidlservice");
            intent.setClassName("com.huawei.hwid", "com.huawei.hms.core.service.HMSCoreService");
            intent.putExtra("explicit_foreground", true);
            wrapper.startForegroundService(intent);
            return;
        }

        try {
            Intent intent = new Intent("com.huawei.hms.core.aidlservice");
            intent.setClassName("com.huawei.hwid", "com.huawei.hms.core.service.HMSCoreService");
            intent.putExtra("explicit_foreground", true);
            wrapper.startForegroundService(intent);
        } catch (ServiceStartNotAllowedException exception) {
            String message;
            // The toast's language is found by comparing the first configured locale's language
            // with Locale.CHINESE. The matching language object is picked, and its code selects
            // the text, with code 3 taking the alternate message and every other code taking the
            // English one.
            switch ((Equality.areEqual(wrapper.getResources().getConfiguration().getLocales().get(0).getLanguage(),
                    Locale.CHINESE.getLanguage()) ? SharedHelpers.chineseLanguage : SharedHelpers.englishLanguage).code) {
                case 3:
                    message = "\u5efa\u8bae\u5bf9 HMS Core \u5173\u95ed\u7535\u6c60\u4f18\u5316\uff0c\u4ee5\u5e2e\u52a9 HMS Core \u4fdd\u6301\u540e\u53f0\u8fd0\u884c";
                    break;
                default:
                    message = "It is recommended to turn off battery optimization for HMS Core to help keep it running in the background";
                    break;
            }

            Toast.makeText(wrapper, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns an exclusive end into an inclusive range, so (2, 5) gives 2..4. An exclusive end of
     * Integer.MIN_VALUE would wrap around when 1 is subtracted, so it returns the empty range
     * instead.
     */
    public static IntRange createIntRange(int startInclusive, int endExclusive) {
        if (endExclusive <= Integer.MIN_VALUE) {
            return IntRange.EMPTY;
        } else {
            return new IntRange(startInclusive, endExclusive - 1, 1);
        }
    }

    /**
     * completion is wrapped in a start continuation, and the restricted variant is used when the
     * context is EmptyCoroutineContext. The arity check runs before block is invoked, and block's
     * return value is passed straight back to the caller.
     */
    public static Object startCoroutine(Func2 block, Object receiver, Continuation completion) {
        CoroutineContext context = completion.getContext();
        BaseContinuation continuation = context == EmptyCoroutineContext.INSTANCE
                ? new RestrictedStartContinuation(completion)
                : new StartContinuation(completion, context);
        TypeChecks.checkArity(2, block);
        return block.invoke(receiver, continuation);
    }

    /**
     * dirty records entry as 4 (changed) or 2 (same) and onToggle as 32 or 16. (dirty & 0x13)
     * equals 18 only when both are reported the same and bit 0 is clear, which is the case where
     * the body may be skipped.
     */
    public static final void renderImageContent(ImageEntry entry, Func1 onToggle, Composer composer, int changed) {
        composer.startRestartGroup(2070603502);
        int dirty = (composer.changed(entry) ? 4 : 2) | changed | (composer.changedInstance(onToggle) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            String url = entry.source;
            // The image state is remembered once, starting with a null value. The load task is
            // rebuilt when context or url changes, and because launchedEffect is keyed on url, a
            // new url starts a new load into the same state.
            Object cached = composer.rememberedValue();
            SharedObject empty = ComposerConstants.EMPTY;
            if (cached == empty) {
                cached = ComposeComponents.mutableStateOf(null);
                composer.updateRememberedValue(cached);
            }

            ValueState image = (MutableValueState) cached;
            boolean invalid = composer.changedInstance(context) | composer.changed(url);
            Object task = composer.rememberedValue();
            if (invalid || task == empty) {
                ImageLoadTask loadTask = new ImageLoadTask(image, context, url, null, 1);
                composer.updateRememberedValue(loadTask);
                task = loadTask;
            }

            EffectFunctions.launchedEffect(composer, (Func2) task, url);
            // The painter follows the current drawable in the state, which stays null until the
            // load task sets a value.
            Painter imagePainter = DrawablePainters.rememberPainter((Drawable) image.getValue(), composer);
            ComposeComponents.listItem(ComposableLambdas.rememberLambda(-303629748, new EntryContentLambda(entry, 0), composer), null,
                    ComposableLambdas.rememberLambda(-1368936817, new EntryContentLambda(entry, 1), composer),
                    ComposableLambdas.rememberLambda(-292383408, new IndexedFunction2(6, imagePainter), composer),
                    ComposableLambdas.rememberLambda(784170001, new EntryActionLambda(entry, onToggle), composer), null, composer, 224262);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the same arguments, so this composable can be re-run when
            // only its own scope is invalidated.
            scope.updateBlock = new EntryActionLambda(entry, onToggle, changed);
        }
    }

    /**
     * v1 takes the high 32 bits and v2 the low 32 bits. The mask is needed because a negative v2
     * such as -1f has its sign bit set, so its int bits would otherwise fill the high half with
     * ones when widened.
     */
    public static final long packFloats(float v1, float v2) {
        long highBits = Float.floatToRawIntBits(v1);
        return (highBits << 32) | (Float.floatToRawIntBits(v2) & 4294967295L);
    }

    /**
     * Resolves the view model (unless the defaults pass keeps the argument), then reads the
     * navigator, a remembered scroll state, the collected screen state and a remembered panel
     * flag. Based on that state it shows an optional dialog and loading overlay, then draws the
     * scaffold.
     */
    public static final void provideViewModelScreen(ScreenViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(868965945);
        // Bit value 2 is always set in dirty, so (dirty & 3) != 2 holds only when bit 0 of changed
        // is set.
        int dirty = changed | 2;
        ScreenViewModel current;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.startDefaults();
            SharedObject empty = ComposerConstants.EMPTY;
            ScreenViewModel resolved;
            // When bit 0 of changed is set and the defaults are still valid, the passed viewModel
            // is kept and no lookup is done.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolved = viewModel;
            } else {
                LifecycleOwnerRef lifecycleOwner = (LifecycleOwnerRef) composer.consume(LifecycleLocals.LOCAL_OWNER);
                ViewModelStoreOwnerRef storeOwner = ViewModelLocals.current(composer);
                if (storeOwner == null) {
                    ErrorFunctions.error("ViewModelStoreOwner not found. Did you forget to add rememberViewModelStoreNavEntryDecorator()?");
                    return;
                }

                Object owner = composer.consume(SavedStateLocals.LOCAL_OWNER);
                if (owner == null) {
                    ErrorFunctions.error("SavedStateRegistryOwner not found. Did you forget to add rememberSavedStateNavEntryDecorator()?");
                    return;
                }

                SavedStateOwner savedStateOwner = (SavedStateOwner) owner;
                boolean ownersChanged = composer.changed(lifecycleOwner) | composer.changed(storeOwner) | composer.changed(savedStateOwner);
                // The ParentComponent is remembered and rebuilt only when the lifecycle owner, the
                // store owner or the saved-state owner changes.
                Object cachedComponent = composer.rememberedValue();
                if (ownersChanged || cachedComponent == empty) {
                    cachedComponent = new ParentComponent(lifecycleOwner, savedStateOwner, storeOwner);
                    composer.updateRememberedValue(cachedComponent);
                }

                ParentComponent parentComponent = (ParentComponent) cachedComponent;
                composer.startReplaceableGroup(512170640);
                HostActivity activity = ComposeActivityHelpers.findActivity((Context) composer.consume(AndroidCompositionLocals_androidKt.b));
                if (activity == null) {
                    ErrorFunctions.error("Composable is not hosted in a ComponentActivity!");
                    return;
                }

                ParentComponent storeComponent = parentComponent;

                if (storeComponent == null) {
                    ErrorFunctions.error("LifecycleOwner must be a ViewModelStoreOwner!");
                    return;
                }

                ParentComponent registryComponent = parentComponent;

                if (registryComponent == null) {
                    ErrorFunctions.error("LifecycleOwner must be a SavedStateRegistryOwner!");
                    return;
                }

                MultiFunction registry = registryComponent.registryOwner.getRegistry();
                KClassRef viewModelClass = Reflection.getKClass(ScreenViewModel.class);
                View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
                composer.startReplaceableGroup(1692435390);
                boolean factoryChanged = composer.changed(parentComponent) | composer.changed(activity)
                        | composer.changed(storeComponent) | composer.changed(registry);
                Object cachedFactory = composer.rememberedValue();
                if (factoryChanged || cachedFactory == empty) {
                    ComposeActivityHelpers.prepareView(view);
                    // The view-model arguments are read from the activity intent's extras under
                    // the key shown, and are null when the intent has no extras.
                    BaseBundle extras = activity.getIntent().getExtras();
                    Object args = extras != null ? extras.get("mavericks:arg") : null;
                    cachedFactory = new ViewModelContextArgs(activity, args, storeComponent, registry);
                    composer.updateRememberedValue(cachedFactory);
                }

                ViewModelContextArgs factory = (ViewModelContextArgs) cachedFactory;
                composer.endGroup(false);
                composer.startReplaceableGroup(1692436113);
                boolean modelChanged = composer.changed(viewModelClass) | composer.changed(factory);
                Object cachedModel = composer.rememberedValue();
                // The view model is created only when its class or the factory changes, and the
                // class name is passed as the lookup key so the same instance is found again.
                if (modelChanged || cachedModel == empty) {
                    cachedModel = SharedHelpers.createViewModel(JvmClasses.toJavaClass(viewModelClass), ScreenState.class, factory,
                            JvmClasses.toJavaClass(viewModelClass).getName());
                    composer.updateRememberedValue(cachedModel);
                }

                composer.endGroup(false);
                composer.endGroup(false);
                resolved = (ScreenViewModel) cachedModel;
            }

            composer.endDefaults();
            Navigator navigator = (Navigator) composer.consume(NavigationLocals.LOCAL_NAVIGATOR);
            StateHolder scrollState = rememberFlowState(composer);
            MutableValueState state = ComposeActivityHelpers.collectState(resolved, composer);
            Object cachedPanel = composer.rememberedValue();
            if (cachedPanel == empty) {
                cachedPanel = ComposeComponents.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedPanel);
            }

            MutableValueState panelExpanded = (MutableValueState) cachedPanel;
            // Each branch opens its own replace group with a distinct key. This keeps the dialog's
            // slots separate from the empty branch, so switching between the two does not misread
            // remembered values.
            if (((ScreenState) state.getValue()).dialogMessage != null) {
                composer.startReplaceGroup(1596907817);
                boolean viewModelChanged = composer.changedInstance(resolved);
                Object dismiss = composer.rememberedValue();
                if (viewModelChanged || dismiss == empty) {
                    dismiss = new ViewModelAction(resolved, 0);
                    composer.updateRememberedValue(dismiss);
                }

                DialogComponents.alertDialog((Func0) dismiss, ComposableLambdas.rememberLambda(-1453875514, new ScreenLambda(resolved), composer),
                        null, null, ComposableLambdas.emptySlot,
                        ComposableLambdas.rememberLambda(470961867, new StateTextLambda(state, 2), composer), null, 0L, 0L, 0L, 0L,
                        null, composer, 1769520, 16284);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1597461353);
                composer.endGroup(false);
            }

            // As with the dialog, the loading overlay and its empty branch use different group
            // keys, and the hide action is rebuilt only when the view model instance changes.
            if (((ScreenState) state.getValue()).loadingVisible) {
                composer.startReplaceGroup(1597495236);
                boolean loading = ((ScreenState) state.getValue()).loadingFlag;
                boolean viewModelChanged = composer.changedInstance(resolved);
                Object hide = composer.rememberedValue();
                if (viewModelChanged || hide == empty) {
                    hide = new ViewModelAction(resolved, 2);
                    composer.updateRememberedValue(hide);
                }

                ComposeHelpers.showLoadingState(loading, (Func0) hide, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1597592297);
                composer.endGroup(false);
            }

            current = resolved;
            ComposeComponents.scaffold(NumberHelpers.wrapState(scrollState.state),
                    ComposableLambdas.rememberLambda(-699690251,
                            new ScreenContentLambda(scrollState, panelExpanded, current, state, navigator), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.rememberLambda(1046138954, new StateContentLambda(2, state, current), composer),
                    composer, 805306416, 508);
        } else {
            composer.skipToGroupEnd();
            current = viewModel;
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block is built from current, which is the resolved view model or the
            // passed one when the body was skipped.
            scope.updateBlock = new ScreenLambda(current, changed);
        }
    }

    /**
     * dirty records content as 4 or 2 and text as 32 or 16. The dialog call receives content's
     * bits (dirty & 0xe) combined with fixed flags.
     */
    public static final void showTitledContent(int changedFlags, Composer composer, Func0 content, String text) {
        composer.startRestartGroup(-1212537240);
        int dirty = (composer.changedInstance(content) ? 4 : 2) | changedFlags | (composer.changed(text) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ComposableLambdas.dialog(content, new IndexedProperties(4),
                    ComposableLambdas.rememberLambda(976607487, new TextLambda(text, 1), composer), composer, dirty & 0xe | 0x1b0);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TitledContentLambda(content, text, changedFlags);
        }
    }

    /**
     * Measures the text's paragraph intrinsics with the shared empty list passed for both list
     * arguments, and wraps them with start and color in a TextSpan.
     */
    public static TextSpan createTextSpan(String text, TextStyleSpec style, long color, Density density,
            FontResourceLoader fontResourceLoader, int start, int end) {
        EmptySpanList emptyList = EmptySpanList.INSTANCE;
        return new TextSpan(new ParagraphIntrinsics(text, style, emptyList, emptyList, fontResourceLoader, density), start, 1, color);
    }

    /**
     * Emits one layout node. The node is created when the composer is inserting and reused
     * otherwise. The measure policy, local map, key hash, node update and modifier are applied in
     * that order before content is composed inside the node group, which endGroup(true) then
     * closes.
     */
    public static final void composeNodeLayout(ModifierChain modifier, ComposableContent content, Composer composer, int changed) {
        composer.startRestartGroup(-1854833411);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The measure policy is remembered once and never rekeyed, so every recomposition
            // applies the same DEFAULT policy.
            Object cached = composer.rememberedValue();
            if (cached == ComposerConstants.EMPTY) {
                cached = MeasurePolicies.DEFAULT;
                composer.updateRememberedValue(cached);
            }

            MeasurePolicy measurePolicy = (MeasurePolicy) cached;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap parentState = composer.currentLocalMap();
            ModifierChain resolvedModifier = EffectFunctions.materializeModifier(composer, modifier);
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Updaters.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
            Updaters.set(composer, NodeSetters.SET_LOCAL_MAP, parentState);
            Updaters.setCompositeKey(composer, keyHash, NodeSetters.SET_KEY_HASH);
            Updaters.applyUpdate(composer, NodeSetters.UPDATE_NODE);
            Updaters.set(composer, NodeSetters.SET_MODIFIER, resolvedModifier);
            content.invoke(composer, 6);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CapturingLambda(changed, 17, modifier, content);
        }
    }

    /**
     * Draws a rounded, clickable surface whose fill and border colors follow checked, with a check
     * icon as its content. dirty records checked as 4 or 2 and onCheckedChange as 32 or 16.
     */
    public static final void toggleContainer(boolean checked, Func0 onCheckedChange, Composer composer, int changed) {
        composer.startRestartGroup(-1009952747);
        int dirty = (composer.changedBoolean(checked) ? 4 : 2) | changed | (composer.changedInstance(onCheckedChange) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            RoundedShape shape = Shapes.rounded(4.0F);
            long backgroundColor;
            // The two color reads sit in separate replace groups keyed by branch, and each group
            // is closed before the next read begins.
            if (checked) {
                composer.startReplaceGroup(98024805);
                backgroundColor = ((ColorScheme) composer.consume(ThemeLocals.COLORS)).checkedBackground;
            } else {
                composer.startReplaceGroup(98026339);
                backgroundColor = ((ColorScheme) composer.consume(ThemeLocals.COLORS)).uncheckedBackground;
            }

            composer.endGroup(false);
            long borderColor;
            if (checked) {
                composer.startReplaceGroup(98029031);
                borderColor = ((ColorScheme) composer.consume(ThemeLocals.COLORS)).checkedBorder;
            } else {
                composer.startReplaceGroup(98030629);
                borderColor = ((ColorScheme) composer.consume(ThemeLocals.COLORS)).uncheckedBorder;
            }

            composer.endGroup(false);
            // Equal to 32 only when onCheckedChange was reported changed. In that case the
            // remembered click lambda is rebuilt so that it calls the new callback.
            boolean callbackChanged = (dirty & 0x70) == 32;
            Object cached = composer.rememberedValue();
            if (callbackChanged || cached == ComposerConstants.EMPTY) {
                cached = new ClickLambda(onCheckedChange, 1);
                composer.updateRememberedValue(cached);
            }

            Func0 onClick = (Func0) cached;
            SurfaceComponents.surface(ModifierHelpers.clickable(ModifierRoot.EMPTY, false, null, onClick, 15), shape,
                    backgroundColor, borderColor, 0.0F,
                    ComposableLambdas.rememberLambda(-1072128806, new CheckIconLambda(checked, 0, (byte) 0), composer),
                    composer, 12582912, 112);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleLambda(checked, onCheckedChange, changed, 1);
        }
    }

    /**
     * Estimates how far a fling would travel and gives the velocity to the edge effect when that
     * distance does not exceed the effect's current distance times sign. The method returns the
     * velocity it consumed, or 0.
     */
    public static float absorbEdgeEffect(EdgeEffect effect, float velocity, float sign, Density density) {
        float friction = FlingConstants.friction;
        // The distance works out to base * (|velocity| * 0.35 / base) raised to the ratio of the
        // two fling exponent constants. A velocity of 0 gives log 0 = negative infinity, and exp
        // of that gives a distance of 0.
        double deceleration = density.getDensity() * 386.0878F * 160.0F * 0.84F;
        double scaledVelocity = Math.abs(velocity) * 0.35F;
        double base = friction * deceleration;
        double log = Math.log(scaledVelocity / base);
        float distance = (float) (Math.exp(FlingConstants.exponentNumerator / FlingConstants.exponentDenominator * log) * base);
        int sdk = Build.VERSION.SDK_INT;
        // Below API 31 the effect's distance is read as 0, so only a distance of 0 or less passes.
        // On those versions onAbsorb is also called only when the effect has finished.
        if (distance <= (sdk >= Build.VERSION_CODES.S ? EdgeEffectApi31.getDistance(effect) : 0.0F) * sign) {
            int roundedVelocity = NumberHelpers.roundToInt(velocity);
            if (sdk >= Build.VERSION_CODES.S) {
                effect.onAbsorb(roundedVelocity);
                return velocity;
            }

            if (effect.isFinished()) {
                effect.onAbsorb(roundedVelocity);
            }

            return velocity;
        }

        return 0.0F;
    }

    /**
     * The first measured value is always taken. After that, a value replaces the result when
     * (newValue > result) equals max. With values 3, 7, 5, max true gives 7 and max false gives 3.
     * An empty edges array returns defaultValue.
     */
    public static final float selectExtremeValue(EdgeMeasurer measurer, boolean max, EdgeKey[] edges, float defaultValue) {
        float result = Float.NaN;
        for (EdgeKey edge : edges) {
            float newValue = measurer.measure(edge);
            if (Float.isNaN(result) || max == newValue > result) {
                result = newValue;
            }
        }

        if (Float.isNaN(result)) {
            return defaultValue;
        }

        return result;
    }

    /**
     * The animatable is remembered once and is not rebuilt when its arguments change. The side
     * effect that drives it is rebuilt when spring, from or to change. The disposable effect is
     * keyed on the animatable, and its lambda is rebuilt when transition changes.
     */
    public static final AnimatedValue rememberAnimatedState(TransitionHost transition, float from, float to, AnimationSpec spring, Composer composer) {
        Float fromValue = from;
        Float toValue = to;
        Object cached = composer.rememberedValue();
        SharedObject empty = ComposerConstants.EMPTY;
        if (cached == empty) {
            cached = new AnimatedValue(transition, fromValue, toValue, spring);
            composer.updateRememberedValue(cached);
        }

        AnimatedValue animatable = (AnimatedValue) cached;
        boolean keysChanged = composer.changedInstance(spring) | composer.changed(fromValue) | composer.changed(toValue);
        Object effect = composer.rememberedValue();
        if (keysChanged || effect == empty) {
            effect = new AnimationEffect(fromValue, animatable, toValue, spring, 1);
            composer.updateRememberedValue(effect);
        }

        EffectFunctions.sideEffect((Func0) effect, composer);
        boolean transitionChanged = composer.changedInstance(transition);
        Object disposable = composer.rememberedValue();
        if (transitionChanged || disposable == empty) {
            disposable = new CapturedFunction(13, transition, animatable);
            composer.updateRememberedValue(disposable);
        }

        EffectFunctions.disposableEffect(animatable, (Func1) disposable, composer);
        return animatable;
    }

    /**
     * Looks up the saved-state controller stored under the tag in the view model's tag store,
     * reading the map while holding the store's lock. A controller that is already attached, or a
     * missing one, leaves everything unchanged.
     */
    public static final void bindClosableTag(ViewModelTags viewModel, MultiFunction registry, Lifecycle lifecycle) {
        TagStore store = viewModel.tagStore;
        AutoCloseable closeable;
        if (store != null) {
            synchronized (store.lock) {
                closeable = (AutoCloseable) store.tags.get("androidx.lifecycle.savedstate.vm.tag");
            }
        } else {
            closeable = null;
        }

        SavedStateController controller = (SavedStateController) closeable;
        if (controller != null && !controller.attached) {
            controller.attach(registry, lifecycle);
            LifecycleState state = lifecycle.currentState;
            // When the lifecycle is past INITIALIZED but not yet STARTED, attaching to the
            // registry is deferred to an observer. In every other state registry.onAttach runs
            // immediately.
            if (state != LifecycleState.INITIALIZED && state.compareTo(LifecycleState.STARTED) < 0) {
                lifecycle.addObserver(new RecreationObserver(registry, lifecycle));
                return;
            }

            registry.onAttach();
        }
    }

    /**
     * coerceInRangeDouble(12, 0, 10) returns 10 and (-3, 0, 10) returns 0. Reversed bounds throw
     * even when value lies between them. A NaN value fails both comparisons and comes back as NaN.
     */
    public static double coerceInRangeDouble(double value, double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    /**
     * Works like the double version: values outside min..max are clamped to the nearer bound,
     * reversed bounds throw, and a NaN value is returned unchanged.
     */
    public static float coerceInRangeFloat(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    /**
     * For example, (15, 1, 9) returns 9 and (0, 1, 9) returns 1. A range with min equal to max
     * always returns that value.
     */
    public static int coerceInRangeInt(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    /**
     * Clamps to plus or minus (2^62 - 1). For example, Long.MAX_VALUE becomes 4611686018427387903
     * and Long.MIN_VALUE becomes its negation.
     */
    public static long clampToSafeLong(long value) {
        if (value < -4611686018427387903L) {
            return -4611686018427387903L;
        } else {
            return value > 4611686018427387903L ? 4611686018427387903L : value;
        }
    }

    // Locates a system-installed emoji font provider and builds a config for it, or returns null if there is none.
    public static EmojiConfig createEmojiFontConfig(Context context) {
        // The signature helper is picked by API level: SignatureHelper28 on API 28 and above, and
        // a SharedObject otherwise.
        SharedObject signatureHelper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new SignatureHelper28(26) : new SharedObject(26);
        PackageManager pm = context.getPackageManager();
        Checks.checkNotNull(pm, "Package manager required to locate emoji font provider");
        Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // Providers are found through the intent action shown, and entries that carry no
        // providerInfo are skipped.
        Iterator<ResolveInfo> resolveInfos = pm.queryIntentContentProviders(fontProviderIntent, 0).iterator();
        ProviderInfo providerInfo;
        while (true) {
            if (!resolveInfos.hasNext()) {
                providerInfo = null;
                break;
            }

            providerInfo = resolveInfos.next().providerInfo;
            if (providerInfo == null) {
                continue;
            }

            ApplicationInfo applicationInfo = providerInfo.applicationInfo;
            // Only a provider from a system app is accepted, and the first one found wins.
            if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                break;
            }
        }

        FontRequestSpec request;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                // The provider's signing signatures are turned into byte arrays and wrapped as a
                // single certificate set. A NameNotFoundException is logged, and the method then
                // returns null.
                Signature[] signatures = signatureHelper.getSigningSignatures(pm, packageName);
                ArrayList list = new ArrayList<>();
                int length = signatures.length;
                for (int i = 0; i < length; i++) {
                    list.add(signatures[i].toByteArray());
                }

                List certificates = Collections.singletonList(list);
                request = new FontRequestSpec(authority, packageName, "emojicompat-emoji-font", certificates, null, null);
            } catch (PackageManager.NameNotFoundException exception) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", exception);
                request = null;
            }
        } else {
            request = null;
        }

        return request != null ? new EmojiConfig(new FontRequestLoader(context, request)) : null;
    }

    /**
     * A block that is already a BaseContinuation builds a fresh instance bound to receiver and
     * completion. Any other block is wrapped, in the restricted variant when completion's context
     * is EmptyCoroutineContext.
     */
    public static Continuation createOperatorFlow(Continuation receiver, Continuation completion, Func2 block) {
        if (block instanceof BaseContinuation) {
            return ((BaseContinuation) block).create(completion, receiver);
        }

        CoroutineContext context = completion.getContext();
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new RestrictedOperatorContinuation(completion, receiver, block);
        }

        return new OperatorContinuation(completion, context, block, receiver);
    }

    public static final FontLoader createFontLoader(Context context) {
        SharedObject platform = new SharedObject(16);
        context.getApplicationContext();
        // A weight adjustment is read from the context only on API 31 and above, and is 0 on
        // earlier versions.
        int weightAdjustment = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? FontWeightHelper.INSTANCE.getAdjustment(context) : 0;
        TypefaceLoader typefaceLoader = new TypefaceLoader(weightAdjustment);
        return new FontLoader(platform, typefaceLoader);
    }

    public static final boolean areEqualLongs(long a, long b) {
        return a == b;
    }

    /**
     * Binary search over paragraphs sorted by [startIndex, endIndex). Example with [0,5), [5,12),
     * [12,20) and index 12: mid 1 ends at 12, so low becomes 2; mid 2 contains 12, so the result
     * is 2. Any search result outside 0 until size throws with the paragraph list in the message.
     */
    public static final int findParagraphIndex(int index, List list) {
        int lastEnd = ((ParagraphInfo) ListHelpers.last(list)).endIndex;
        if (index > lastEnd) {
            PreconditionErrors.throwIllegalArgument("Index " + index + " should be less or equal than last line's end " + lastEnd);
        }

        int high = list.size() - 1;
        int low = 0;
        int mid;
        while (true) {
            if (low > high) {
                mid = -(low + 1);
                break;
            }

            // + binds tighter than >>>, so this is (low + high) >>> 1. The unsigned shift keeps
            // the midpoint non-negative even if the sum overflows.
            mid = low + high >>> 1;
            ParagraphInfo paragraph = (ParagraphInfo) list.get(mid);
            int comparison;
            if (paragraph.startIndex > index) {
                comparison = 1;
            } else if (paragraph.endIndex <= index) {
                comparison = -1;
            } else {
                comparison = 0;
            }

            if (comparison < 0) {
                low = mid + 1;
                continue;
            }

            if (comparison <= 0) {
                break;
            }

            high = mid - 1;
        }

        if (mid >= 0 && mid < list.size()) {
            return mid;
        }

        PreconditionErrors.throwIllegalArgument(TextBuilders.startMessage(mid, "Found paragraph index ", " should be in range [0, ").append(list.size())
                .append(").\nDebug info: index=").append(index).append(", paragraphs=[")
                .append(JoinHelpers.joinToString(list, null, new FormatLambda(11), 31)).append(']').toString());
        return mid;
    }

    /**
     * The same binary search over [startLineIndex, endLineIndex). When no paragraph contains the
     * line, it returns -(insertion point + 1), so callers must handle a negative result.
     */
    public static final int findLineIndex(int lineIndex, List list) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            ParagraphInfo line = (ParagraphInfo) list.get(mid);
            int comparison;
            if (line.startLineIndex > lineIndex) {
                comparison = 1;
            } else if (line.endLineIndex <= lineIndex) {
                comparison = -1;
            } else {
                comparison = 0;
            }

            if (comparison < 0) {
                low = mid + 1;
                continue;
            }

            if (comparison <= 0) {
                return mid;
            }

            high = mid - 1;
        }

        return -(low + 1);
    }

    /**
     * Offsets at or before 0 map to the first item, and offsets at or after the last item's bottom
     * map to the last item. Offsets in between are searched over [top, bottom), and an offset that
     * falls in a gap returns -(insertion point + 1).
     */
    public static final int findItemIndexByOffset(ArrayList list, float offset) {
        if (offset <= 0.0F) {
            return 0;
        }

        if (offset >= ((ParagraphInfo) ListHelpers.last(list)).bottom) {
            return list.size() - 1;
        }

        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            ParagraphInfo paragraph = (ParagraphInfo) list.get(mid);
            int comparison;
            if (paragraph.top > offset) {
                comparison = 1;
            } else if (paragraph.bottom <= offset) {
                comparison = -1;
            } else {
                comparison = 0;
            }

            if (comparison < 0) {
                low = mid + 1;
                continue;
            }

            if (comparison <= 0) {
                return mid;
            }

            high = mid - 1;
        }

        return -(low + 1);
    }

    /**
     * Starts at the paragraph that contains the range's minimum and stops at the first paragraph
     * starting at or after its maximum. Paragraphs with no characters are skipped without calling
     * action.
     */
    public static final void forEachLineInRange(ArrayList paragraphs, long range, Func1 action) {
        int startParagraph = findParagraphIndex(TextRanges.getMin(range), paragraphs);
        int endParagraphExclusive = paragraphs.size();

        for (int i = startParagraph; i < endParagraphExclusive; ++i) {
            ParagraphInfo paragraph = (ParagraphInfo) paragraphs.get(i);
            if (paragraph.startIndex >= TextRanges.getMax(range)) {
                break;
            }

            if (paragraph.startIndex != paragraph.endIndex) {
                action.invoke(paragraph);
            }
        }
    }

    /**
     * Reads the right edge that findOffsetInHorizontalRange stored for the character at index,
     * where offset is the line start. For example, index 12 with offset 10 reads slot 5.
     */
    public static final float getRightEdgeFromArray(int index, int offset, float[] positions) {
        return positions[2 * (index - offset) + 1];
    }

    /**
     * Each child contributes its active or inactive entry depending on whether this node is
     * active, as isNodeActive decides. The list is created with capacity for exactly the number of
     * children.
     */
    public static final ArrayList collectNodeChildren(CoordinatesRef coordinates) {
        LayoutNode node = ((NodeCoordinates) coordinates).getLayoutNode();
        boolean isActive = isNodeActive(node);
        ChildList childList = (ChildList) node.getChildren();
        NodeVector vector = childList.vector;
        ArrayList result = new ArrayList<>(vector.size);
        int size = vector.size;

        for (int index = 0; index < size; ++index) {
            LayoutNode child = (LayoutNode) childList.get(index);
            result.add(isActive ? child.getActiveEntry() : child.getInactiveEntry());
        }

        return result;
    }

    public static final int findLineForOffsetAdjusted(Layout layout, int offset, boolean left) {
        if (offset <= 0) {
            return 0;
        }

        if (offset >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }

        int lineIndex = layout.getLineForOffset(offset);
        int lineStart = layout.getLineStart(lineIndex);
        int lineEnd = layout.getLineEnd(lineIndex);
        if (lineStart == offset || lineEnd == offset) {
            if (lineStart == offset) {
                if (left) {
                    return lineIndex - 1;
                }
            } else if (!left) {
                return lineIndex + 1;
            }
        }

        return lineIndex;
    }
}
