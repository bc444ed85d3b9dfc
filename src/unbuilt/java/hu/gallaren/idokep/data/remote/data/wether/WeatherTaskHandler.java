package hu.gallaren.idokep.data.remote.data.wether;

import dramerex.x7;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import hu.gallaren.idokep.data.local.database.story.entity.StoryContentType;
import hu.gallaren.idokep.data.local.database.story.entity.StoryEntity;
import hu.gallaren.idokep.data.repository.story.StoryButton;
import hu.gallaren.idokep.data.repository.story.StoryCategory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

import kotlin.r;
import kotlin.reflect.jvm.internal.impl.descriptors.f0;
import kotlin.reflect.jvm.internal.impl.descriptors.i0;
import kotlin.reflect.jvm.internal.impl.load.kotlin.w;
import kotlin.reflect.jvm.internal.impl.load.kotlin.x;
import kotlin.reflect.jvm.internal.impl.name.k;
import kotlin.reflect.jvm.internal.impl.protobuf.a0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.f;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.g;
import kotlin.reflect.jvm.internal.types.q;
import kotlin.text.j;

import kotlinx.coroutines.o;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.acra.ACRA;
import org.adw.library.widgets.discreteseekbar.e;
import org.chromium.net.impl.i;

/**
 * One class serves several unrelated callbacks, and each method casts delegate to the type it
 * needs. An instance therefore works only for the role its delegate was built for.
 */
public final class WeatherTaskHandler implements ViewBinding, e, Callback, w, g {
   public Object delegate;

   public WeatherTaskHandler(Object delegate) {
      this.delegate = delegate;
   }

   @Override
   public void onFailure(Call call, IOException error) {
      ((o)this.delegate).resumeWith(new r(error));
   }

   @Override
   public void onResponse(Call call, Response response) throws IOException {
      // The delegate must be an o, and it is resumed once with the body text.
      o continuation = (o)this.delegate;
      try {
         ResponseBody body = response.body();
         String bodyText;
         // A missing body resumes with an empty string rather than null.
         if (body == null || (bodyText = body.string()) == null) {
            bodyText = "";
         }

         continuation.resumeWith(bodyText);
      } catch (Throwable error) {
         // The error is rethrown after the finally step, so the close below runs only when reading
         // succeeded.
         try {
            throw error;
         } finally {
            kotlin.reflect.jvm.internal.types.f.e(response, error);
         }
      }
      response.close();
   }

   /**
    * 8 gives a Stack, which appendByteString needs; 10 gives a HashSet; any other value gives a
    * LinkedHashMap.
    */
   public WeatherTaskHandler(byte type) {
      switch(type) {
      case 8:
         this.delegate = new Stack();
         break;
      case 10:
         this.delegate = new HashSet();
         break;
      default:
         this.delegate = new LinkedHashMap();
      }

   }

   @Override
   public w g(kotlin.reflect.jvm.internal.impl.name.d classId, k name) {
      return null;
   }

   @Override
   public f j0(kotlin.reflect.jvm.internal.impl.name.d classId) {
      // Returns the first non-null class data found in the package's builtins fragments. Other
      // fragment types are skipped, and null means no fragment had the class.
      i0 provider = (i0)this.delegate;
      kotlin.reflect.jvm.internal.impl.name.f packageName = classId.a;
      ArrayList fragments = new ArrayList();
      provider.a(packageName, fragments);

      for (f0 fragment : (ArrayList<f0>)fragments) {
         if (fragment instanceof kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.e) {
            f classData = ((kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.e)fragment).m.j0(classId);
            if (classData != null) {
               return classData;
            }
         }
      }

      return null;
   }

   @Override
   public void n(k name, kotlin.reflect.jvm.internal.impl.resolve.constants.f value) {
   }

   @Override
   public void h(k name, kotlin.reflect.jvm.internal.impl.name.d enumClassId, k enumEntryName) {
   }

   @Override
   public void d() {
   }

   // Stores the values of the known header arguments in the class header.
   @Override
   public void o(k name, Object value) {
      // Values of an unexpected type are ignored. An unknown kind number becomes UNKNOWN, an empty
      // xs is not stored, and pn or any other name has no effect.
      kotlin.reflect.jvm.internal.impl.load.kotlin.header.f classHeader = (kotlin.reflect.jvm.internal.impl.load.kotlin.header.f)this.delegate;
      String argumentName = name.b();
      if ("k".equals(argumentName)) {
         if (value instanceof Integer) {
            kotlin.reflect.jvm.internal.impl.load.kotlin.header.b kind = (kotlin.reflect.jvm.internal.impl.load.kotlin.header.b)kotlin.reflect.jvm.internal.impl.load.kotlin.header.b.a().get((Integer)value);
            classHeader.g = kind == null ? kotlin.reflect.jvm.internal.impl.load.kotlin.header.b.UNKNOWN : kind;
         }

      } else if ("mv".equals(argumentName)) {
         if (value instanceof int[]) {
            classHeader.a = (int[])value;
         }

      } else if ("xs".equals(argumentName)) {
         if (value instanceof String) {
            String text = (String)value;
            if (!text.isEmpty()) {
               classHeader.b_3 = text;
            }
         }

      } else if ("xi".equals(argumentName)) {
         if (value instanceof Integer) {
            classHeader.c_2 = (Integer)value;
         }

      } else {
         "pn".equals(argumentName);
      }
   }

   @Override
   public x r(k name) {
      String argumentName = name.b();
      // d1 and d2 get visitors told apart by the byte flag; any other name gets null.
      if ("d1".equals(argumentName)) {
         return new kotlin.reflect.jvm.internal.impl.load.kotlin.header.d(this, (byte)0);
      } else {
         return "d2".equals(argumentName) ? new kotlin.reflect.jvm.internal.impl.load.kotlin.header.d(this, (byte)1) : null;
      }
   }

   public WeatherTaskHandler() {
   }

   // Pushes the byte string onto the stack, joining smaller pieces into ropes by depth.
   public void appendByteString(kotlin.reflect.jvm.internal.impl.protobuf.d byteString) {
      // Only pieces for which g() is true are stacked. An a0 is split and its halves c and d are
      // appended in that order; any other type is passed to q.u.
      if (byteString.g()) {
         int size = byteString.size();
         int[] minLengths = a0.h;
         // A negative result becomes the index of the largest entry not above size. If size lies
         // between minLengths[3] and minLengths[4], binarySearch returns -5 and depth becomes 3.
         int depth = Arrays.binarySearch(minLengths, size);
         if (depth < 0) {
            depth = -(depth + 1) - 1;
         }

         int nextMinLength = minLengths[depth + 1];
         Stack stack = (Stack)this.delegate;
         // Merging happens only when the top piece is shorter than the next depth's minimum;
         // otherwise the new piece is pushed alone.
         if (!stack.isEmpty() && ((kotlin.reflect.jvm.internal.impl.protobuf.d)stack.peek()).size() < nextMinLength) {
            int minLength = minLengths[depth];
            kotlin.reflect.jvm.internal.impl.protobuf.d prefix = (kotlin.reflect.jvm.internal.impl.protobuf.d)stack.pop();

            // Pieces below this depth's minimum are joined first, with the older piece on the
            // left, so byte order is kept.
            while(!stack.isEmpty() && ((kotlin.reflect.jvm.internal.impl.protobuf.d)stack.peek()).size() < minLength) {
               kotlin.reflect.jvm.internal.impl.protobuf.d left = (kotlin.reflect.jvm.internal.impl.protobuf.d)stack.pop();
               prefix = new a0(left, prefix);
            }

            a0 rope = new a0(prefix, byteString);

            // The rope absorbs stack entries until the top is at least the minimum for the rope's
            // next depth, so sizes grow toward the bottom of the stack.
            while(!stack.isEmpty()) {
               int[] lengths = a0.h;
               int ropeDepth = Arrays.binarySearch(lengths, rope.b);
               if (ropeDepth < 0) {
                  ropeDepth = -(ropeDepth + 1) - 1;
               }

               if (((kotlin.reflect.jvm.internal.impl.protobuf.d)stack.peek()).size() >= lengths[ropeDepth + 1]) {
                  break;
               }

               kotlin.reflect.jvm.internal.impl.protobuf.d left = (kotlin.reflect.jvm.internal.impl.protobuf.d)stack.pop();
               rope = new a0(left, rope);
            }

            stack.push(rope);
            return;
         } else {
            stack.push(byteString);
         }
      } else {
         if (byteString instanceof a0) {
            a0 rope = (a0)byteString;
            this.appendByteString(rope.c);
            this.appendByteString(rope.d);
            return;
         }

         String className = String.valueOf(byteString.getClass());
         q.u(x7.o("Has a new type of ByteString been created? Found ", className, new StringBuilder(className.length() + 49)));
      }

   }

   /**
    * Unmapped values call i.a() and yield null.
    */
   public static StoryCategory toRepositoryStoryType(StoryContentType type) {
      switch(type) {
      case ARTICLE_PROMO:
         return StoryCategory.ARTICLE_PROMO;
      case USER_CONTENT:
         return StoryCategory.USER_CONTENT;
      case EDITORIAL:
         return StoryCategory.EDITORIAL;
      case AD:
         return StoryCategory.AD;
      case BREAKING:
         return StoryCategory.BREAKING;
      default:
         i.a();
         return null;
      }
   }

   @Override
   public View getRoot() {
      // Valid only when delegate is a LinearLayout.
      return (LinearLayout)this.delegate;
   }

   // Deletes either the approved or the unapproved ACRA report files.
   public void clearCacheFiles(boolean approved) {
      androidx.media3.exoplayer.mediacodec.i reportLocator = (androidx.media3.exoplayer.mediacodec.i)this.delegate;
      File[] files;
      if (approved) {
         files = reportLocator.d();
      } else {
         files = reportLocator.b.getDir("ACRA-unapproved", 0).listFiles();
         // A missing unapproved directory gives an empty array instead of null.
         if (files == null) {
            files = new File[0];
         }
      }

      // Files are deleted in the order given by org.acra.file.b, and a failed delete does not stop
      // the rest.
      Arrays.sort(files, new org.acra.file.b());

      for(int index = 0; index < files.length; ++index) {
         if (!files[index].delete()) {
            org.acra.log.a log = ACRA.log;
            Objects.toString(files[index]);
            log.getClass();
         }
      }

   }

   /**
    * Returns null unless both positions, both sizes and both colors are present and both colors
    * parse.
    */
   public StoryButton toStory(StoryEntity entity) {
      Integer centerPosX = entity.buttonCenterPosX;
      Integer sizeH = entity.buttonSizeH;
      Integer sizeW = entity.buttonSizeW;
      String bgColor = entity.buttonBgColor;
      Integer centerPosY = entity.buttonCenterPosY;
      if (centerPosX != null && centerPosY != null && bgColor != null) {
         String fontColor = entity.buttonFontColor;
         if (fontColor != null) {
            if (sizeW == null) {
               return null;
            } else if (sizeH == null) {
               return null;
            } else {
               Integer fontColorValue = this.parseColor(fontColor);
               Integer bgColorValue = this.parseColor(bgColor);
               if (fontColorValue != null && bgColorValue != null) {
                  int posX = entity.buttonCenterPosX;
                  return new StoryButton(posX, (int)centerPosY, (int)sizeW, (int)sizeH, (int)bgColorValue, (int)fontColorValue);
               } else {
                  return null;
               }
            }
         }
      }

      return null;
   }

   // Parses a comma separated "red,green,blue,alpha" value into a color.
   public Integer parseColor(String value) {
      // Parts map as red, green, blue, alpha, while argb takes alpha first: "255,0,0,128" gives
      // argb(128, 255, 0, 0). Extra parts are ignored. Fewer than four parts, surrounding spaces
      // or non-numbers are reported to the delegate and give null.
      List parts = j.n0(value, new String[]{","}, 0, 6);

      try {
         return Color.argb(Integer.parseInt((String)parts.get(3)), Integer.parseInt((String)parts.get(0)),
                 Integer.parseInt((String)parts.get(1)), Integer.parseInt((String)parts.get(2)));
      } catch (Exception exception) {
         ((hu.gallaren.idokepv3.utils.ErrorReporter)this.delegate).report(exception);
         return null;
      }
   }
}
