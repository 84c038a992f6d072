#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources): unpack the AAR libraries onto the class
# paths, jetify the ones built on the support library, and let Debian's aapt make the R classes
# of the app's packages and the AARs from one merged resource set.
# Usage: build/android.sh <basedir> <build dir> <manifest package> <framework-res.apk>
set -euo pipefail
base=$1 target=$2 package=$3 framework=$4
tools=$target/tools
cp="$tools/asm.jar:$tools/asm-tree.jar:$tools/asm-commons.jar"
steps() { java -cp "$cp" "$base/build/BuildSteps.java" "$@"; }
unzip -q -o "$tools/jetifier-core.jar" default.generated.config -d "$tools"
jetify_config=$tools/default.generated.config
[ -f "$tools/arouter-compiler.jetified" ] || { steps jetify "$jetify_config" "$tools/arouter-compiler.jar"; touch "$tools/arouter-compiler.jetified"; }

res_dirs=() packages=() assets=$target/android/assets
rm -rf "$assets" && mkdir -p "$assets" "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$assets/"; fi
unpack() { # <aar> <classes dir>
    local aar=$1 out=$2 name d
    name=$(basename "$aar" .aar) d=$target/aar/$name
    if [ ! -d "$d" ]; then
        unzip -q -o "$aar" -d "$d"
        case $name in com.alibaba.arouter-api-*|com.readystatesoftware.chuck.*)
            steps jetify "$jetify_config" "$d/classes.jar" $(find "$d/res" -name '*.xml' 2>/dev/null) ;;
        esac
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out" -x 'META-INF/*' 2> >(grep -v 'excluded filename not matched' >&2); fi
    done
    if [ -d "$d/res" ]; then res_dirs+=(-S "$d/res"); fi
    if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$assets/"; fi
    if [ -s "$d/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
}
for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars-test/*.aar; do
    if [ ! -f "$target/aars/$(basename "$aar")" ]; then unpack "$aar" "$target/test-classes"; fi
done

# R for every package the code imports R from, for libdialog, and for the AARs.
app_packages=$(grep -rhoE "import [a-zA-Z0-9_.]+\.R;?$" "$base/src/main/java" | sed "s/import \(.*\)\.R;*/\1/" | sort -u || true)
# and the own package of each file that uses R without importing it
own_packages=$(grep -rlE "\bR\.(layout|id|string)\." "$base/src/main/java" | xargs grep -LE "import [a-zA-Z0-9_.]+\.R;?$" \
    | xargs sed -n "s/^package \([a-zA-Z0-9_.]*\).*/\1/p" | sort -u || true)
app_packages="$app_packages $own_packages"
extra=$(printf '%s\n' com.prironor.libdialog $app_packages "${packages[@]}" | grep -vx "$package" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_dirs[@]}" -A "$assets" -I "$framework" \
    -J "$target/generated-sources/r" --custom-package "$package" --extra-packages "$extra" \
    --output-text-symbols "$target/android" -F "$target/android/resources.ap_"
javac --release 8 -nowarn -d "$target/classes" $(find "$target/generated-sources/r" -name R.java)
