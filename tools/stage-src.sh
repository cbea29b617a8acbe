#!/usr/bin/env bash
# Stages the main sources for kotlinc and javac (run by Maven in generate-sources, from the project root):
# src/main/java and each stand-in library under stubs/ (not stubs/server, a test-time program) go to
# target/src-main, less the first-commit files that do not compile yet (the arguments, from pom.xml).
set -euo pipefail
S=target/src-main
rm -rf "$S"; mkdir -p "$S"
cp -r src/main/java/. "$S/"
for d in stubs/*/; do
  if [ -d "$d" ] && [ "$d" != stubs/server/ ]; then cp -r "$d". "$S/"; fi
done
for f in "$@"; do
  rm "$S/$f"
done
