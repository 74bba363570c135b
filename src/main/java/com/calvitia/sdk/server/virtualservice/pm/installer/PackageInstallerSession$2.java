package com.calvitia.sdk.server.virtualservice.pm.installer;

import java.io.File;
import java.io.FileFilter;

class PackageInstallerSession$2 implements FileFilter {

   @Override
   public boolean accept(File path) {
      if (path.isDirectory()) {
         return false;
      } else {
         boolean defaultEntry;
         if (!path.getName().endsWith(".removed")) {
            defaultEntry = true;
         } else {
            defaultEntry = false;
         }

         return defaultEntry;
      }
   }
}
