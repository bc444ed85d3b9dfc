package hu.gallaren.idokep.data.remote.data.wether;

import dramerex.x7;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Stack;

import kotlin.reflect.jvm.internal.impl.descriptors.f0;
import kotlin.reflect.jvm.internal.impl.descriptors.i0;
import kotlin.reflect.jvm.internal.impl.load.kotlin.w;
import kotlin.reflect.jvm.internal.impl.load.kotlin.x;
import kotlin.reflect.jvm.internal.impl.name.k;
import kotlin.reflect.jvm.internal.impl.protobuf.a0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.f;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.g;
import kotlin.reflect.jvm.internal.types.q;

import org.acra.ACRA;

// The rest of WeatherTaskHandler: library code R8 merged into it (kotlin-reflect's class-header visitors,
// builtins class finder and protobuf rope balancer (interfaces w, g), ACRA's report deletion), which nothing in
// the app constructs or calls through this class.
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
